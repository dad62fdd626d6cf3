/*
 * Screen with one main button that leads to the system display-casting settings. The button first
 * shows an interstitial, and the callback picks a settings action by device manufacturer and
 * starts it, falling back to a wifi display settings action. Back, and the on-screen back image,
 * always go through the exit dialog ad, and the screen finishes only from its callback.
 */
package com.telrelio.playsikim;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.pesonal.adsdk.AdManager;

import androidx.appcompat.app.AppCompatActivity;

public class lllfffggg_ScreenMirroringActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and passed as the context inside the listeners.
     */
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lllfffggg_activity_screen_mirroring);
        activity=this;

        // The loads use index 0 of the AdManager id and type arrays, which must therefore hold at
        // least one entry.
        AdManager.getInstance(this)
            .loadInterstitial(this, AdManager.interstitialAdIds[0], AdManager.interstitialAdTypes[0]);

        AdManager.getInstance(this).loadNative(findViewById(R.id.native_container), AdManager.nativeAdIds[0], AdManager.nativeAdTypes[0]);
        AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdTypes[0]);

        findViewById(R.id.btn_startMirroring).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The settings screen is chosen and opened only inside onComplete, after AdManager
                // calls back for the start interstitial.
                AdManager.getInstance(activity).showInterstitial(activity, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent;
                        try {
                            // Check if the device is a Xiaomi device
                            if (Build.MANUFACTURER.equals("Xiaomi")) {
                                try {
                                    // For that manufacturer the wireless settings action is
                                    // chosen. Every other device gets the cast settings action.
                                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                                } catch (ActivityNotFoundException ex) {
                                    try {
                                        intent = new Intent(Settings.ACTION_CAST_SETTINGS);
                                    } catch (ActivityNotFoundException exc) {
                                        exc.printStackTrace();
                                        intent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
                                    }
                                }
                            } else {
                                intent = new Intent(Settings.ACTION_CAST_SETTINGS);
                            }
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            intent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
                        }
                        // If no activity handles the chosen action, the wifi display settings
                        // action string is started instead.
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
                        }
                    }
                }, AdManager.startInterstitialId, "");
            }
        });
        // The back image reuses onBackPressed, so it takes the same exit dialog ad route as the
        // system back key.
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
       // The superclass back handling is never called. The screen closes only when the exit dialog
       // ad's callback runs finish.
       AdManager.getInstance(activity).showExitDialogAd(activity, new AdManager.AdCallback() {
           @Override
           public void onComplete() {
               finish();
           }
       }, "", AdManager.exitAdUnitId);
    }
}
