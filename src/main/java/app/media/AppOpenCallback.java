/*
 * Tracks the full-screen lifecycle of an app-open ad for the manager it is given. Showing sets the
 * shared static showing flag. Dismissal clears the held ad and the flag, then starts loading the
 * next ad.
 */
package app.media;

import android.util.Log;

import com.telrelio.playsikim.AdMobAppOpenManager;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class AppOpenCallback extends FullScreenContentCallback {
    public final AdMobAppOpenManager appOpenManager;

    public AppOpenCallback(AdMobAppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        AdMobAppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show leaves appOpenAd and isShowingAd untouched, so no reload is started from
        // here.
        Log.e("AppOpenManager", adError.message);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdMobAppOpenManager.isShowingAd = true;
    }
}
