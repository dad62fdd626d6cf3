/*
 * A middle screen in a chain of ad-backed screens. On creation it preloads an interstitial, fills
 * native and banner slots, and wires web buttons, a share button and a start button. Start shows
 * an interstitial, and its callback opens the first later screen whose AdManager flag reads "on".
 * Back shows an exit dialog ad when screen 2 or 3 is enabled. Otherwise it reaches the exit
 * screen, either directly or after an ad chosen by values stored in the app's shared preferences.
 */
package com.telrelio.playsikim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import app.media.WebLinksHelper;

public class lllfffggg_MainActivity4 extends AppCompatActivity {
    /**
     * Set to this in onCreate so the anonymous listeners and ad callbacks can pass the screen as
     * their context. It is null until onCreate runs.
     */
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lllfffggg_activity_main4);
        activity = this;
        // Each ad call uses entry 0 of its AdManager id and type arrays, so those arrays must hold
        // at least one element by the time this screen opens.
        AdManager.getInstance(this)
            .loadInterstitial(this, AdManager.interstitialAdIds[0], AdManager.interstitialAdTypes[0]);

        AdManager.getInstance(this).loadNative(findViewById(R.id.native_container), AdManager.nativeAdIds[0], AdManager.nativeAdTypes[0]);
        AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdTypes[0]);
        // WebLinksHelper gets the activity's content root, which is the whole inflated layout
        // rather than a single button.
        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        WebLinksHelper.setupWebButtons(this, contentView);
        //  Share Our Apps
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Builds a plain-text ACTION_SEND whose text is the app name plus a store
                    // listing address built from this package name. The chooser lets the user pick
                    // the target app.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", lllfffggg_MainActivity4.this.getResources().getString(R.string.app_name) + "\n\nDownload from here :\nhttp://play.google.com/store/apps/details?id=" +  lllfffggg_MainActivity4.this.getPackageName());
                    lllfffggg_MainActivity4.this.startActivity(Intent.createChooser(intent, "Share via"));
                } catch (Exception e) {
                    // Any exception while building or starting the share ends in a short toast
                    // instead of a crash.
                    Toast.makeText(activity, "Something problem please try again!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Navigation sits inside onComplete, so the next screen opens only when AdManager
                // calls the callback. startInterstitialId is passed as the ad unit, with an empty
                // final argument.
                AdManager.getInstance(activity).showInterstitial(activity, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent;
                        // Picks the nearest enabled later screen. For example, with 5 "off" and 6
                        // "on", screen 6 opens even if 7 is also "on". With all three off it goes
                        // straight to VideoFilesButton. This screen is not finished, so it stays
                        // beneath the new one.
                        if (AdManager.mainActivity5Enabled.equals("on")) {
                            intent = new Intent(activity, lllfffggg_MainActivity5.class);
                        } else if (AdManager.mainActivity6Enabled.equals("on")) {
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
        // If screen 2 or 3 is enabled, back shows the exit dialog ad and finishes this screen only
        // from its callback, without opening the exit screen.
        if (AdManager.mainActivity2Enabled.equals("on") || AdManager.mainActivity3Enabled.equals("on")) {
            AdManager.getInstance(activity).showExitDialogAd(activity, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    finish();
                }
            }, "", AdManager.exitAdUnitId);

        } else {
            // Reassigns AdManager's shared static preferences field to this package's private file
            // before reading the exit settings from it.
            AdManager.sharedPreferences = activity.getSharedPreferences(activity.getPackageName(), MODE_PRIVATE);
            String exitAds = AdManager.sharedPreferences.getString("exit_ads", "");
            String exitAdType = AdManager.sharedPreferences.getString("exit_ad_type", "");

            // Missing keys read as "", so only an explicit "0" skips the exit ad. An absent
            // exit_ad_type falls through to the interstitial branch below.
            if (exitAds.equals("0")) {
                startActivity(new Intent(activity, lllfffggg_ExitActivity.class));
                finish();
            } else {
                if (exitAdType.equals("open")) {
                    String exitAppOpenId = AdManager.sharedPreferences.getString("AppOpenID", "");
                    // The app-open ad uses the id stored under AppOpenID. The exit screen starts
                    // and this screen finishes only once the callback runs.
                    ADS_SplashActivity.showAppOpenAd(activity, exitAppOpenId, new AdManager.AdCallback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(activity, lllfffggg_ExitActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    // Any other type value, including an empty one, uses AdManager's interstitial
                    // and again opens the exit screen and finishes from the callback.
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
