/*
 * Last configurable screen in the ad-backed chain. It wires web buttons, preloads an interstitial,
 * and fills the native and banner slots. Two image views act as a male/female toggle, and the
 * start button shows an interstitial and then always opens the video files screen. Back considers
 * the flags of screens 2 to 6 when choosing between the exit dialog ad and the preference-driven
 * exit route.
 */
package com.telrelio.playsikim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import app.media.WebLinksHelper;

public class lllfffggg_MainActivity7 extends AppCompatActivity {
    /**
     * Set to this in onCreate and passed to AdManager and intents from the listeners.
     */
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lllfffggg_activity_main7);
        activity = this;
        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        WebLinksHelper.setupWebButtons(this, contentView);
        // Entry 0 of each AdManager id and type array is used, so those arrays must not be empty.
        AdManager.getInstance(this)
            .loadInterstitial(this, AdManager.interstitialAdIds[0], AdManager.interstitialAdTypes[0]);

        AdManager.getInstance(this).loadNative(findViewById(R.id.native_container), AdManager.nativeAdIds[0], AdManager.nativeAdTypes[0]);
        AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdTypes[0]);

        // The gender choice exists only as which drawable each view shows. It is not stored, and
        // the start intent below carries no extras.
        ImageView maleImage = findViewById(R.id.male);
        ImageView femaleImage = findViewById(R.id.female);
        // Tapping one image swaps it to its selected drawable and resets the other, so at most one
        // appears selected; nothing is selected until the first tap.
        maleImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maleImage.setImageResource(R.drawable.lllfffggg_male_selected);
                femaleImage.setImageResource(R.drawable.lllfffggg_female);
            }
        });
        femaleImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                femaleImage.setImageResource(R.drawable.lllfffggg_female_selected);
                maleImage.setImageResource(R.drawable.lllfffggg_male);
            }
        });

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Unlike earlier screens, no flag is checked here. After the interstitial
                // callback, VideoFilesButton always opens.
                AdManager.getInstance(activity).showInterstitial(activity, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent=new Intent(activity, lllfffggg_VideoFilesButton.class);
                        startActivity(intent);
                    }
                }, AdManager.startInterstitialId, "");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If any of screens 2 to 6 is enabled, the exit dialog ad is shown and the callback only
        // finishes this screen.
        if (AdManager.mainActivity2Enabled.equals("on") || AdManager.mainActivity3Enabled.equals("on") || AdManager.mainActivity4Enabled.equals("on") || AdManager.mainActivity5Enabled.equals("on") || AdManager.mainActivity6Enabled.equals("on")) {
            AdManager.getInstance(activity).showExitDialogAd(activity, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    finish();
                }
            }, "", AdManager.exitAdUnitId);
        } else {
            // Points AdManager's shared static preferences field at this package's private file
            // before reading exit_ads and exit_ad_type.
            AdManager.sharedPreferences = activity.getSharedPreferences(activity.getPackageName(), MODE_PRIVATE);
            String exitAds = AdManager.sharedPreferences.getString("exit_ads", "");
            String exitAdType = AdManager.sharedPreferences.getString("exit_ad_type", "");

            // Defaults are "", so an absent exit_ads still shows an ad and an absent exit_ad_type
            // uses the interstitial branch.
            if (exitAds.equals("0")) {
                startActivity(new Intent(activity, lllfffggg_ExitActivity.class));
                finish();
            } else {
                if (exitAdType.equals("open")) {
                    String exitAppOpenId = AdManager.sharedPreferences.getString("AppOpenID", "");
                    // The app-open ad takes its id from the AppOpenID preference, and the exit
                    // screen opens only in the callback.
                    ADS_SplashActivity.showAppOpenAd(activity, exitAppOpenId, new AdManager.AdCallback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(activity, lllfffggg_ExitActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    // All other ad types land here, starting the exit screen and finishing this
                    // one once the callback runs.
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
