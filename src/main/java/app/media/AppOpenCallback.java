package app.media;

import android.util.Log;

import com.telrelio.playsikim.AdMobAppOpenManager;

public class AppOpenCallback extends l6.k_2 {
    public final AdMobAppOpenManager appOpenManager;

    public AppOpenCallback(AdMobAppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a() {
        // Drops the finished ad and clears the static showing flag before loading the next one.
        appOpenManager.appOpenAd = null;
        AdMobAppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void b(l6.a_2 adError) {
        Log.e("AppOpenManager", adError.b);
    }

    @Override
    public void c() {
        // Static flag, so it is shared by every manager instance.
        AdMobAppOpenManager.isShowingAd = true;
    }
}
