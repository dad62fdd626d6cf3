package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's AdManager (not served by any registry; ads are not rebuilt).
 * Loads do nothing and every show call runs its callback at once on the calling thread.
 * The static flags, ids and placements are filled by splash.AppInfoListener from the
 * settings server; until then flags are "off" and every id array holds one empty id.
 */
public class AdManager {

    /** The ad callback. The app's screens go on from it once the (stand-in) ad is over. */
    public interface AdCallback {
        void onComplete();
    }

    public static SharedPreferences prefs;
    public static SharedPreferences preferences;
    public static SharedPreferences sharedPreferences;

    // Start screens
    public static String mainActivity2Enabled = "off", mainActivity3Enabled = "off", mainActivity4Enabled = "off",
            mainActivity5Enabled = "off", mainActivity6Enabled = "off", mainActivity7Enabled = "off";

    // Menu tiles and web links
    public static String videoDownloadEnabled = "off", whatsappEnabled = "off";
    public static String webLinksStatus = "0", webRow1Status = "off", webRow2Status = "off", webRow3Status = "off",
            webButton10Status = "off", webButton11Status = "off";
    public static String webRow1Url = "", webRow2Url = "", webRow3Url = "", webButton10Url = "", webButton11Url = "";

    // Placements of the interstitial before an action, and of the exit ad
    public static int adType, interstitialInterval, startInterstitialId, actionAdId, adPlacement, adOption,
            fullScreenAdId, clickAdId, interstitialPlacement, AD_TYPE_NAV;
    public static String exitAdKey = "", exitAdUnitId = "", exitAdType = "", exitAdId = "",
            backInterstitialPlacement = "", backPressPlacement = "", AD_TYPE_EXIT = "";

    // Ad unit ids: first and second network
    public static String[] interstitialIds = {""}, interstitialIdsAlt = {""}, interstitialKeys = {""},
            interstitialAdIds = {""}, interstitialAdTypes = {""}, interstitialPrimaryIds = {""},
            interstitialSecondaryIds = {""}, primaryAdIds = {""}, secondaryAdIds = {""}, adPrimary = {""},
            adSecondary = {""}, interstitialAltIds = {""}, secondaryInterstitialIds = {""},
            appOpenIds = {""}, appOpenKeys = {""};
    public static String[] nativeIds = {""}, nativeIdsAlt = {""}, nativeKeys = {""}, nativeAdIds = {""},
            nativeAdTypes = {""}, nativePrimaryIds = {""}, nativeSecondaryIds = {""}, primaryNativeIds = {""},
            secondaryNativeIds = {""}, nativeAdPrimary = {""}, nativeAdSecondary = {""};
    public static String[] bannerIds = {""}, bannerIdsAlt = {""}, bannerKeys = {""}, bannerAdIds = {""},
            bannerAdTypes = {""}, bannerPrimaryIds = {""}, bannerSecondaryIds = {""}, primaryBannerIds = {""},
            secondaryBannerIds = {""}, bannerAdPrimary = {""}, bannerAdSecondary = {""}, bannerAltIds = {""};

    public static int nativeIdMode = 1, nativeIdAltMode = 1;
    public static String selectedNativeId = "", selectedNativeIdAlt = "";

    private static AdManager instance;

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public static String getNetworkAdId(String network, String format) {
        return "";
    }

    public static void preloadNativeAd() {
    }

    public static void preloadNativeAdAlt() {
    }

    // Loads: nothing to load
    public void loadAd(Context context) {
    }

    public void loadAd(Activity activity, String id, String altId) {
    }

    public void loadInterstitial(Activity activity, String id, String altId) {
    }

    public void loadInterstitialAd(Activity activity, String id, String altId) {
    }

    public void loadAppOpen(Activity activity, String id, String altId) {
    }

    public void loadNativeAd(ViewGroup container, String id, String altId) {
    }

    public void loadNative(ViewGroup container, String id, String altId) {
    }

    public void showNativeAd(ViewGroup container, String id, String altId) {
    }

    public void loadBannerAd(ViewGroup container, String id, String altId) {
    }

    public void loadBanner(ViewGroup container, String id, String altId) {
    }

    public void showBannerAd(ViewGroup container, String id, String altId) {
    }

    public void showBanner(ViewGroup container, String id, String altId) {
    }

    // Interstitial before an action
    public void showInterstitial(Activity activity, AdCallback callback, int placement, String extra) {
        callback.onComplete();
    }

    public void showInterstitialAd(Activity activity, AdCallback callback, int placement, String extra) {
        callback.onComplete();
    }

    public void showActionAd(Activity activity, AdCallback callback, int placement, String extra) {
        callback.onComplete();
    }

    public void showAd(Activity activity, AdCallback callback, int placement, String extra) {
        callback.onComplete();
    }

    public void showFullScreenAd(Activity activity, AdCallback callback, int placement, String extra) {
        callback.onComplete();
    }

    // Exit ad, then the screen closes
    public void showExitAd(Activity activity, AdCallback callback, String extra, String placement) {
        callback.onComplete();
    }

    public void showExitDialogAd(Activity activity, AdCallback callback, String extra, String placement) {
        callback.onComplete();
    }

    public void showBackInterstitial(Activity activity, AdCallback callback, String extra, String placement) {
        callback.onComplete();
    }

    public void showBackPressAd(Activity activity, AdCallback callback, String extra, String placement) {
        callback.onComplete();
    }

    // Interstitial of the exit flow
    public void showInterstitialAd(Activity activity, AdCallback callback) {
        callback.onComplete();
    }

    public void showNextAd(Activity activity, AdCallback callback) {
        callback.onComplete();
    }

    public void showFallbackAd(Activity activity, AdCallback callback) {
        callback.onComplete();
    }
}
