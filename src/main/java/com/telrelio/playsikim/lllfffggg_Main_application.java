/*
 * Process-wide setup: stores the application in static fields, starts the Mobile Ads SDK, creates
 * an AdMobAppOpenManager, and keeps an AppServices instance in services.
 */
package com.telrelio.playsikim;

import app.AppServices;

import android.content.Context;

import android.app.Application;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class lllfffggg_Main_application extends Application  {
    public AppServices services;
    public static Context appContext;
    public static lllfffggg_Main_application instance;

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = this;
        instance = this;
        // The completion listener is empty, so nothing here waits for or reacts to initialization
        // finishing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        new AdMobAppOpenManager(this);
        services = new AppServices(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }

}
