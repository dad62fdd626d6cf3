package com.pesonal.adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the ad SDK's splash base activity (ads are not rebuilt): it holds the splash's
 * state and the native-ad settings, checks the network, and its app-open "ad" runs the
 * callback at once on the calling thread.
 */
public class ADS_SplashActivity extends AppCompatActivity {

    public static String preloadNative = "1";
    public static String nativeSize = "1";
    public static String nativeWrap = "1";
    public static String nativeColor = "#FFFFFF";
    public static String nativeColor2 = "#000000";
    public static boolean splashAdType;

    public Dialog retryDialog;
    public boolean hasAccess = true;
    public boolean needInternet;
    public Handler timeoutHandler;
    public Runnable timeoutTask;
    public String serverUrl;

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showOpenAd(Activity activity, String adUnitId, AdManager.AdCallback callback) {
        callback.onComplete();
    }

    public static void showAppOpen(Activity activity, String adUnitId, AdManager.AdCallback callback) {
        callback.onComplete();
    }

    public static void showAppOpenAd(Activity activity, String adUnitId, AdManager.AdCallback callback) {
        callback.onComplete();
    }
}
