/*
 * Home screen that loads ads, wires the shared web buttons and offers a start button and a rate
 * button. Start shows an interstitial, and its callback opens the first of lllfffggg_MainActivity3
 * to lllfffggg_MainActivity7 whose AdManager flag is "on", falling back to
 * lllfffggg_VideoFilesButton. Back reads exit settings from SharedPreferences named after the
 * package. It then reaches lllfffggg_ExitActivity either directly or from the callback of an
 * app-open or interstitial ad.
 */
package com.telrelio.playsikim;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import app.media.WebLinksHelper;

public class lllfffggg_MainActivity2 extends AppCompatActivity {

    /**
     * The order of checks matters: exit_ads "0" goes straight to the exit screen. Otherwise
     * exit_ad_type "open" shows an app-open ad with the stored AppOpenID. Anything else shows an
     * interstitial, passing 0 where other calls pass AdManager.interstitialInterval.
     */
    @Override
    public void onBackPressed() {
// Check which type to show
        AdManager.preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        // Missing keys default to "", which matches neither "0" nor "open" and so leads to the
        // interstitial branch.
        String showAd = AdManager.preferences.getString("exit_ads", "");
        String type = AdManager.preferences.getString("exit_ad_type", "");
        if(showAd.equals("0")) {
            Intent mainIntent = new Intent(this, lllfffggg_ExitActivity.class);
            startActivity(mainIntent);
            finish();
        } else if(type.equals("open")){
            // Uses "" as the ad id when AppOpenID has never been stored.
            ADS_SplashActivity.showAppOpen(this, AdManager.preferences.getString("AppOpenID",""), new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    Intent mainIntent = new Intent(lllfffggg_MainActivity2.this, lllfffggg_ExitActivity.class);

                    lllfffggg_MainActivity2.this.startActivity(mainIntent);
                    lllfffggg_MainActivity2.this.finish();
                }
            });
        } else{
            AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    Intent mainIntent = new Intent(lllfffggg_MainActivity2.this, lllfffggg_ExitActivity.class);
                    startActivity(mainIntent);
                    finish();
                }
            }, 0, "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lllfffggg_activity_main2);

        AdManager.getInstance(this).loadAppOpen(this, AdManager.appOpenIds[0],AdManager.appOpenKeys[0]);
        AdManager.getInstance(this).loadNativeAd(findViewById(R.id.native_container), AdManager.nativeIds[0],AdManager.nativeKeys[0]);
        AdManager.getInstance(this).loadBannerAd(findViewById(R.id.banner_container), AdManager.bannerIds[0],AdManager.bannerKeys[0]);

        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);

        WebLinksHelper.setupWebButtons(this, rootView);

        LinearLayout rate=findViewById(R.id.rate);

        LinearLayout startButton = findViewById(R.id.start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(lllfffggg_MainActivity2.this).showInterstitial(lllfffggg_MainActivity2.this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent mainIntent;

                        // Flags are checked in the fixed order 3, 4, 5, 6, 7, so the
                        // lowest-numbered enabled screen wins; with all of them off, the user
                        // lands on lllfffggg_VideoFilesButton.
                        if(AdManager.mainActivity3Enabled.equals("on"))
                            mainIntent = new Intent(lllfffggg_MainActivity2.this, lllfffggg_MainActivity3.class);
                        else if(AdManager.mainActivity4Enabled.equals("on"))
                            mainIntent = new Intent(lllfffggg_MainActivity2.this, lllfffggg_MainActivity4.class);
                        else if(AdManager.mainActivity5Enabled.equals("on"))
                            mainIntent = new Intent(lllfffggg_MainActivity2.this, lllfffggg_MainActivity5.class);
                        else if(AdManager.mainActivity6Enabled.equals("on"))
                            mainIntent = new Intent(lllfffggg_MainActivity2.this, lllfffggg_MainActivity6.class);
                        else if(AdManager.mainActivity7Enabled.equals("on"))
                            mainIntent = new Intent(lllfffggg_MainActivity2.this, lllfffggg_MainActivity7.class);
                        else
                            mainIntent = new Intent(lllfffggg_MainActivity2.this, lllfffggg_VideoFilesButton.class);
                        // This activity is not finished, so pressing back on the next screen
                        // returns here.
                        lllfffggg_MainActivity2.this.startActivity(mainIntent);
                    }
                }, AdManager.interstitialInterval,"");
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(lllfffggg_MainActivity2.this, " unable to find market app", Toast.LENGTH_LONG).show();
                    }
                }
                catch (Exception e) {

                }



            }
        });

    }


}
