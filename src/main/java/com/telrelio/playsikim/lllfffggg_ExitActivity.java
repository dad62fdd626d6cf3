/*
 * Exit confirmation screen that shows a banner and a native ad and preloads an interstitial. The
 * "no" button moves to the first main screen whose AdManager flag equals "on", checking screens 2
 * through 7 in order and falling back to the video files screen, then closes this one. The "yes"
 * button and system back both just close this screen.
 */
package com.telrelio.playsikim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.media.WebLinksHelper;
import com.pesonal.adsdk.AdManager;

public class lllfffggg_ExitActivity extends AppCompatActivity {

    public Activity activity;

    @Override
    public void onBackPressed() {
        finish();
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lllfffggg_activity_exit);
        // The click listeners use this as the Intent context, so it must be set before either
        // button can be pressed.
        activity = this;

        // Every ad call here uses index 0 of the primary and secondary id arrays.
        AdManager.getInstance(this).loadInterstitial(this, AdManager.interstitialPrimaryIds[0], AdManager.interstitialSecondaryIds[0]);
        AdManager.getInstance(this).showNativeAd(this.findViewById(R.id.native_container), AdManager.nativePrimaryIds[0], AdManager.nativeSecondaryIds[0]);
        AdManager.getInstance(this).showBannerAd(this.findViewById(R.id.banner_container), AdManager.bannerPrimaryIds[0], AdManager.bannerSecondaryIds[0]);
        // The web-link buttons are set up against the window's content view, so they can be found
        // anywhere in this layout.
        WebLinksHelper.setupWebButtons(this, getWindow().getDecorView().findViewById(android.R.id.content));

        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent intent = null;

                // The order of checks sets the priority. For example, if screen 2 is "off" and
                // screens 3 and 5 are "on", screen 3 opens.
                if(AdManager.mainActivity2Enabled.equals("on")) {
                    intent = new Intent(activity, lllfffggg_MainActivity2.class);
                }else if(AdManager.mainActivity3Enabled.equals("on")) {
                    intent = new Intent(activity, lllfffggg_MainActivity3.class);
                }else if(AdManager.mainActivity4Enabled.equals("on")) {
                    intent = new Intent(activity, lllfffggg_MainActivity4.class);
                }else if(AdManager.mainActivity5Enabled.equals("on")) {
                    intent = new Intent(activity, lllfffggg_MainActivity5.class);
                }else if(AdManager.mainActivity6Enabled.equals("on")) {
                    intent = new Intent(activity, lllfffggg_MainActivity6.class);
                }else if(AdManager.mainActivity7Enabled.equals("on")) {
                    intent = new Intent(activity, lllfffggg_MainActivity7.class);
                }else {
                    intent = new Intent(activity, lllfffggg_VideoFilesButton.class);
                }
                startActivity(intent);
                // Closing this screen after starting the next one keeps the exit screen out of the
                // back stack.
                finish();
            }
        });


        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Closes only this activity; no other screen is started.
                finish();
            }
        });

    }


}
