/*
 * Help screen that shows a banner and a native ad and preloads an interstitial. BackPress closes
 * it through a back interstitial, while system back is left at its default behaviour.
 */
package com.telrelio.playsikim;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AdManager;

public class lllfffggg_HowItWork extends AppCompatActivity {

    public Activity activity;


    public void BackPress(View view){

            // finish runs only in onComplete, so the screen stays open until the ad step reports
            // completion.
            AdManager.getInstance(activity).showBackInterstitial(activity, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    finish();

                }
            }, "", AdManager.backInterstitialPlacement);
        }




    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lllfffggg_activity_how_it_work);
        // BackPress uses this field as the ad context, so it must be set here before any button
        // press.
        activity = this;

        AdManager.getInstance(this).loadInterstitial(this, AdManager.interstitialPrimaryIds[0], AdManager.interstitialSecondaryIds[0]);
        AdManager.getInstance(this).showNativeAd(this.findViewById(R.id.native_container), AdManager.nativePrimaryIds[0], AdManager.nativeSecondaryIds[0]);
        AdManager.getInstance(this).showBannerAd(this.findViewById(R.id.banner_container), AdManager.bannerPrimaryIds[0], AdManager.bannerSecondaryIds[0]);
    }
}
