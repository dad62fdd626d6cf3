/*
 * Loads a full-screen app-open ad and shows it whenever the app process comes to the foreground.
 * Activity callbacks keep currentActivity pointing at the latest started or resumed activity and
 * clear it on destroy. A process-lifecycle observer calls onStart on each foreground move. A
 * loaded ad is kept with its load time and counts as usable for four hours. onStart does nothing
 * while the splash screen is current or the stored show-status flag is 0. Otherwise it shows the
 * ad if one is usable and none is showing, and calls loadAd if not.
 */
package com.telrelio.playsikim;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import app.media.AppOpenCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AdMobAppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

   public  AppOpenAd appOpenAd = null;
    /**
     * Static, so every instance shares this flag. onStart checks it so it never starts a second ad
     * while one is on screen.
     */
    public static boolean isShowingAd = false;
    public Activity currentActivity;

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public final lllfffggg_Main_application application;
    /**
     * Milliseconds since the epoch. The starting value of 0 is harmless, because isAdAvailable
     * also requires a non-null ad.
     */
    public long loadTime = 0;

    public AdMobAppOpenManager(lllfffggg_Main_application application) {
        this.application = application;
        // Registering for activity callbacks before anything else lets currentActivity start
        // tracking at once.
        this.application.registerActivityLifecycleCallbacks(this);
        loadAd();
        // If the process is already started, the lifecycle delivers ON_START to a newly added
        // observer right away, so onStart can run during construction.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad.
     */
    public void loadAd() {
        // The early return keeps a still-usable ad from being replaced when onStart asks for a new
        // load.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AdMobAppOpenManager.this.appOpenAd = ad;
                        // This time stamp starts the four-hour window that isAdAvailable checks.
                        AdMobAppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        Log.e("TAG", "onAdFailedToLoad: ===>"+loadAdError.message);
                    }
                };

        AdRequest request = new AdRequest(new AdRequest.Builder());
        SharedPreferences preferences = application.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE);

        // The ad unit id is read from the app's private preferences file, which is named after the
        // package.
        AppOpenAd.load(application, preferences.getString("AppOpenID",""), request, 1, loadCallback);

    }

    /**
     * Check if ad exists and can be shown (loaded less than four hours ago).
     */
    public boolean isAdAvailable() {
        // 1000 * 60 * 60 * 4 = 14,400,000 ms, which is four hours. An ad loaded 3 hours ago
        // (10,800,000 ms) is usable, while one loaded 5 hours ago is not.
        boolean wasLoadTimeLessThanNHoursAgo =
                (new Date()).getTime() - this.loadTime < (1000 * 60 * 60 * 4);
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        Log.d("AppOpenManager", "onStart");

        // getInt defaults to 1, so a missing "app_adShowStatus" key still allows the ad. Only an
        // explicit 0 turns it off.
        if ((!(currentActivity instanceof lllfffggg_SplashActivity)) && (application.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE).getInt("app_adShowStatus", 1) != 0) )
        {
            if (isShowingAd || !isAdAvailable()) {
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            } else {
                Log.d("AppOpenManager", "Will show ad.");
                // The content callback is attached before show, so it receives the ad's
                // full-screen events from the start. It is given this manager.
                AppOpenCallback appOpenCallback = new AppOpenCallback(this);
                appOpenAd.setFullScreenContentCallback(appOpenCallback);
                appOpenAd.show(currentActivity);
            }
        }
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Updated on both start and resume, so the ad is shown over whichever activity most
        // recently reached either state.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, until the next start or resume sets it
        // again.
        this.currentActivity = null;
    }
}
