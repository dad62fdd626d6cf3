package com.telrelio.playsikim;

import app.AppServices;

import android.content.Context;
import android.content.SharedPreferences;

import android.app.Application;

import l6.n_2;

import q6.c_2;

/**
 * Application entry that stores itself and its context in static fields so other code can reach
 * them without being passed a Context.
 */
public class lllfffggg_Main_application extends Application  {
    public AppServices services;
    public static Context appContext;
    public static lllfffggg_Main_application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // The static fields are set before the ad objects below are created, so anything those
        // constructors trigger can already read them.
        appContext = this;
        instance = this;
        n_2.a(this, new c_2() {
            @Override
            public void a(q6.b_2 initializationStatus) {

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
