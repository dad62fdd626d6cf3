/*
 * Repeats the previous screen's flow one step further along the chain, without a share button.
 * Creation preloads an interstitial, fills native and banner slots, and wires web buttons and a
 * start button. Start shows an interstitial, and from its callback opens screen 6 or 7, whichever
 * is enabled first, or the video files screen. Back checks the flags of screens 2 to 4 to choose
 * between the exit dialog ad and the preference-driven exit path.
 */
package com.telrelio.playsikim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import app.media.WebLinksHelper;

public class lllfffggg_MainActivity5 extends AppCompatActivity {
    /**
     * Assigned in onCreate and used as the context inside listeners and ad callbacks.
     */
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lllfffggg_activity_main5);
        activity = this;
        // The loads take index 0 of each AdManager id and type array, so every array needs at
        // least one entry.
        AdManager.getInstance(this)
            .loadInterstitial(this, AdManager.interstitialAdIds[0], AdManager.interstitialAdTypes[0]);

        AdManager.getInstance(this).loadNative(findViewById(R.id.native_container), AdManager.nativeAdIds[0], AdManager.nativeAdTypes[0]);
        AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdTypes[0]);

        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        WebLinksHelper.setupWebButtons(this, contentView);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The next screen is opened only from onComplete, so nothing happens until
                // AdManager invokes the callback.
                AdManager.getInstance(activity).showInterstitial(activity, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent;
                        // This screen's own flag is not consulted. With 6 "off" and 7 "on", screen
                        // 7 opens. With both off, VideoFilesButton opens.
                        if (AdManager.mainActivity6Enabled.equals("on")) {
                            intent = new Intent(activity, lllfffggg_MainActivity6.class);
                        } else if (AdManager.mainActivity7Enabled.equals("on")) {
                            intent = new Intent(activity, lllfffggg_MainActivity7.class);
                        } else {
                            intent = new Intent(activity, lllfffggg_VideoFilesButton.class);
                        }
                        startActivity(intent);
                    }
                }, AdManager.startInterstitialId, "");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If any of screens 2 to 4 is enabled, the exit dialog ad is shown and the callback only
        // finishes this screen. The exit screen is not opened on this path.
        if (AdManager.mainActivity2Enabled.equals("on") || AdManager.mainActivity3Enabled.equals("on") || AdManager.mainActivity4Enabled.equals("on")) {
            AdManager.getInstance(activity).showExitDialogAd(activity, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    finish();
                }
            }, "", AdManager.exitAdUnitId);
        } else {
            // Overwrites AdManager's static preferences field with this package's private file,
            // which the reads below depend on.
            AdManager.sharedPreferences = activity.getSharedPreferences(activity.getPackageName(), MODE_PRIVATE);
            String exitAds = AdManager.sharedPreferences.getString("exit_ads", "");
            String exitAdType = AdManager.sharedPreferences.getString("exit_ad_type", "");

            // Absent keys become "", so only a stored "0" goes straight to the exit screen, and a
            // missing ad type takes the interstitial branch.
            if (exitAds.equals("0")) {
                startActivity(new Intent(activity, lllfffggg_ExitActivity.class));
                finish();
            } else {
                if (exitAdType.equals("open")) {
                    String exitAppOpenId = AdManager.sharedPreferences.getString("AppOpenID", "");
                    // The app-open ad id comes from the AppOpenID preference. Starting the exit
                    // screen and finishing wait for the callback.
                    ADS_SplashActivity.showAppOpenAd(activity, exitAppOpenId, new AdManager.AdCallback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(activity, lllfffggg_ExitActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    // Every exit_ad_type other than "open" ends here and exits from the callback
                    // in the same way.
                    AdManager.getInstance(activity).showInterstitialAd(activity, new AdManager.AdCallback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(activity, lllfffggg_ExitActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }
        }
    }
}
