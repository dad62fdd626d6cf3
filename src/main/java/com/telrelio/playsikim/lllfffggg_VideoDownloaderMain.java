/*
 * Shows a downloader menu with native and banner ads and web link buttons, and sends each row tap
 * through an interstitial before the next step. The instadownloader row first checks both storage
 * permissions on API 23+; once they are granted, it hands MainMenuListener to the interstitial.
 * The facebookdownloader row opens the Facebook downloader screen from the ad's completion
 * callback. Back waits for the exit ad before finishing.
 */
package com.telrelio.playsikim;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.pesonal.adsdk.AdManager;
import com.pesonal.adsdk.AdManager.AdCallback;

import app.player.BaseActivity;

import app.media.MainMenuListener;
import app.media.WebLinksHelper;

public class lllfffggg_VideoDownloaderMain extends BaseActivity {

    /**
     * Set in onCreate; onBackPressed and the row listeners depend on it.
     */
    public Activity activity;

    @Override
    public void onBackPressed() {
        AdManager.getInstance(activity).showExitAd(activity, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.exitAdType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lllfffggg_activity_video_downloader_main);
        activity = this;

        // Loads the interstitial on entry, so it can be ready when a row is tapped.
        AdManager.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[0], AdManager.interstitialIdsAlt[0]);

        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        AdManager.getInstance(this).showNativeAd(findViewById(R.id.native_container), AdManager.nativeIds[0], AdManager.nativeIdsAlt[0]);
        AdManager.getInstance(this).showBannerAd(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerIdsAlt[0]);
        WebLinksHelper.setupWebButtons(this,contentView);

        LinearLayout instaLayout = findViewById(R.id.instadownloader);
        LinearLayout facebookLayout = findViewById(R.id.facebookdownloader);

        instaLayout.setOnClickListener((view)-> {

            // Below API 23 storage permissions come from the install, so the ad path runs
            // directly.
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // When either permission is missing, the tap ends with the request and the
                    // user must tap again after granting.
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                } else {
                    AdManager.getInstance(activity).showInterstitialAd(activity, new MainMenuListener(lllfffggg_VideoDownloaderMain.this), AdManager.adType,"");
                }
            } else {
                AdManager.getInstance(activity).showInterstitialAd(activity, new MainMenuListener(lllfffggg_VideoDownloaderMain.this), AdManager.adType,"");
            }
        });

        facebookLayout.setOnClickListener((view)-> {
            AdManager.getInstance(activity).showInterstitialAd(activity, new AdCallback() {
                @Override
                public void onComplete() {
                    Intent intent = new Intent(activity, lllfffggg_FacebookDownloaderMainActivity.class);
                    startActivity(intent);
                }
            } , AdManager.adType,"");
        });
    }
}
