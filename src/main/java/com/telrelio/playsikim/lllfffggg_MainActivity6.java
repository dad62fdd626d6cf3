/*
 * Next screen in the ad-backed chain. It wires web buttons first, then preloads an interstitial
 * and fills the native and banner containers. Its start button shows an interstitial, then opens
 * screen 7 if that flag reads "on", otherwise the video files screen. Back either shows the exit
 * dialog ad or follows the preference-driven route to the exit screen.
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

public class lllfffggg_MainActivity6 extends AppCompatActivity {
    /**
     * Holds this screen once onCreate has run, for use as the context in callbacks.
     */
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lllfffggg_activity_main6);
        activity = this;

        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        WebLinksHelper.setupWebButtons(this, contentView);
        // Each ad call reads entry 0 of the matching AdManager arrays, which must therefore be
        // non-empty.
        AdManager.getInstance(this)
            .loadInterstitial(this, AdManager.interstitialAdIds[0], AdManager.interstitialAdTypes[0]);

        AdManager.getInstance(this).loadNative(findViewById(R.id.native_container), AdManager.nativeAdIds[0], AdManager.nativeAdTypes[0]);
        AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdTypes[0]);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opening the next screen depends on AdManager calling onComplete for the start
                // interstitial.
                AdManager.getInstance(activity).showInterstitial(activity, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent;
                        // Only screen 7 remains as an optional step. For example, 7 "off" sends
                        // the user to VideoFilesButton, while this screen stays on the stack.
                        if (AdManager.mainActivity7Enabled.equals("on")) {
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
        // Besides the flags of screens 2 to 4, screen 5 being enabled also routes back through the exit
        // dialog ad. The screen finishes only after that ad closes.
        if (AdManager.mainActivity2Enabled.equals("on") || AdManager.mainActivity3Enabled.equals("on") || AdManager.mainActivity4Enabled.equals("on") || AdManager.mainActivity5Enabled.equals("on")) {
            AdManager.getInstance(activity).showExitDialogAd(activity, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    finish();
                }
            }, "", AdManager.exitAdUnitId);
        } else {
            // Reassigns the static preferences field on AdManager to this package's private file
            // so the exit keys come from it.
            AdManager.sharedPreferences = activity.getSharedPreferences(activity.getPackageName(), MODE_PRIVATE);
            String exitAds = AdManager.sharedPreferences.getString("exit_ads", "");
            String exitAdType = AdManager.sharedPreferences.getString("exit_ad_type", "");

            // A missing exit_ads reads as "" and so still leads to an exit ad; only "0" skips it.
            if (exitAds.equals("0")) {
                startActivity(new Intent(activity, lllfffggg_ExitActivity.class));
                finish();
            } else {
                if (exitAdType.equals("open")) {
                    String exitAppOpenId = AdManager.sharedPreferences.getString("AppOpenID", "");
                    // Uses the app-open ad id saved under AppOpenID and moves to the exit screen
                    // from the callback.
                    ADS_SplashActivity.showAppOpenAd(activity, exitAppOpenId, new AdManager.AdCallback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(activity, lllfffggg_ExitActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    // When exit_ad_type is not "open", even if absent, the interstitial path runs
                    // and exits from its callback.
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
