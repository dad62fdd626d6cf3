/*
 * Screen that loads ads, wires the shared web buttons, and offers privacy and start actions, each
 * opened from an interstitial's callback. Start walks the flags for lllfffggg_MainActivity4 to
 * lllfffggg_MainActivity7 in order and falls back to lllfffggg_VideoFilesButton. Back depends on
 * AdManager.mainActivity2Enabled. If that flag is on, back shows the exit ad and finishes. If it
 * is off, back applies the same exit-screen rules as lllfffggg_MainActivity2, using showNextAd
 * instead of showInterstitial.
 */
package com.telrelio.playsikim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import app.media.WebLinksHelper;

public class lllfffggg_MainActivity3 extends AppCompatActivity {

    /**
     * Set to this in onCreate; onBackPressed and every listener read it, so it is null until
     * onCreate runs.
     */
    public Activity activity;

    @Override
    public void onBackPressed() {
        // Check which dialog need to show

        if(AdManager.mainActivity2Enabled.equals("on")) {
            // With lllfffggg_MainActivity2 switched on, back only shows the exit ad and finishes,
            // without opening lllfffggg_ExitActivity.
            AdManager.getInstance(activity).
                    showExitAd(activity, new AdManager.AdCallback() {
                        @Override
                        public void onComplete() {
                            finish();
                        }
                    }, "", AdManager.exitAdKey);
        } else {
            // Check which type to show
            AdManager.preferences = activity
                    .getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);

            // Same keys and "" defaults as in lllfffggg_MainActivity2: "0" skips ads, "open" uses
            // the app-open ad, and anything else goes through showNextAd.
            String showAd = AdManager.preferences.getString("exit_ads", "");
            String type = AdManager.preferences.getString("exit_ad_type", "");
            if(showAd.equals("0")) {
                Intent mainIntent = new Intent(this.activity, lllfffggg_ExitActivity.class);
                startActivity(mainIntent);
                finish();
            } else if(type.equals("open")) {
                // An unset AppOpenID is passed on as an empty id.
                String id = AdManager.preferences.getString("AppOpenID", "");

                ADS_SplashActivity.showAppOpen(this.activity, id, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent mainIntent = new Intent(lllfffggg_MainActivity3.this.activity,
                                lllfffggg_ExitActivity.class);
                        startActivity(mainIntent);
                        finish();
                    }
                });
            } else{
                AdManager.getInstance(activity).showNextAd(activity, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent mainIntent = new Intent(lllfffggg_MainActivity3.this.activity, lllfffggg_ExitActivity.class);
                        startActivity(mainIntent);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lllfffggg_activity_main3);

        // Must be assigned before any listener or back press can run, because they all reach the
        // activity through this field.
        activity = this;


        AdManager.getInstance(this).loadAppOpen(this, AdManager.appOpenIds[0],AdManager.appOpenKeys[0]);
        AdManager.getInstance(this).loadNativeAd(findViewById(R.id.native_container), AdManager.nativeIds[0],AdManager.nativeKeys[0]);
        AdManager.getInstance(this).loadBannerAd(findViewById(R.id.banner_container), AdManager.bannerIds[0],AdManager.bannerKeys[0]);

        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);

        WebLinksHelper.setupWebButtons(this, rootView);

        TextView privacy=findViewById(R.id.privacy);

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The privacy screen opens only from the ad callback and sits on top of this one,
                // which stays open.
                AdManager.getInstance(lllfffggg_MainActivity3.this.activity).showInterstitial(lllfffggg_MainActivity3.this.activity, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent mainIntent = new Intent(lllfffggg_MainActivity3.this.activity, lllfffggg_PrivacyActivity.class);
                        startActivity(mainIntent);
                    }
                }, AdManager.interstitialInterval, "");
            }
        });

        LinearLayout startButton = findViewById(R.id.start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AdManager.getInstance(lllfffggg_MainActivity3.this.activity).showInterstitial(lllfffggg_MainActivity3.this.activity, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent mainIntent;

                        // Same first-enabled order as in lllfffggg_MainActivity2, but starting at
                        // screen 4, since this is screen 3.
                        if(AdManager.mainActivity4Enabled.equals("on"))
                            mainIntent = new Intent(lllfffggg_MainActivity3.this.activity, lllfffggg_MainActivity4.class);
                        else if(AdManager.mainActivity5Enabled.equals("on"))
                            mainIntent = new Intent(lllfffggg_MainActivity3.this.activity, lllfffggg_MainActivity5.class);
                        else if(AdManager.mainActivity6Enabled.equals("on"))
                            mainIntent = new Intent(lllfffggg_MainActivity3.this.activity, lllfffggg_MainActivity6.class);
                        else if(AdManager.mainActivity7Enabled.equals("on"))
                            mainIntent = new Intent(lllfffggg_MainActivity3.this.activity, lllfffggg_MainActivity7.class);
                        else
                            mainIntent = new Intent(lllfffggg_MainActivity3.this.activity, lllfffggg_VideoFilesButton.class);
                        // This screen is not finished, so back from the next screen returns here.
                        lllfffggg_MainActivity3.this.startActivity(mainIntent);
                    }
                }, AdManager.interstitialInterval, "");
            }
        });



    }

}
