package com.pesonal.adsdk;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's delayed splash ad (ads are not rebuilt): when the delay is over it
 * shows nothing and goes on with the callback.
 */
public class SplashAdDelayTask implements Runnable {
    public final ADS_SplashActivity splash;
    public final Activity activity;
    public final AdManager.AdCallback callback;

    public SplashAdDelayTask(ADS_SplashActivity splash, Activity activity, AdManager.AdCallback callback) {
        this.splash = splash;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onComplete();
    }
}
