/*
 * Volley success callback for the settings request: it parses the body as JSON, copies values into
 * two SharedPreferences files and many static AdManager and ADS_SplashActivity fields, then picks
 * one way out of the splash through UpdateCallback. Nothing happens once the activity is
 * finishing, and a body that is not JSON takes the retry path instead. Every read has a default,
 * so absent keys give "off", "", 0 or 1 rather than failing. Several static fields get the same
 * value or the same array, since screens read one setting under different names.
 */
package splash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.android.volley.Response;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the settings server's answer into ad_pref, the app's own prefs and the AdManager fields
 * the screens read, then leaves the splash: onUpdate when a newer version is out, onRedirect when
 * the app has moved, else onReady (after onExtraData when the answer carries extra data).
 */
public class AppInfoListener implements Response.Listener<String> {
    public final Activity activity;
    public final SharedPreferences.Editor adPrefEditor;
    public final TextView retryButton;
    public final ADS_SplashActivity splash;
    public final UpdateCallback updateCallback;
    public final int versionCode;

    public AppInfoListener(Activity activity, SharedPreferences.Editor adPrefEditor, TextView retryButton,
                           ADS_SplashActivity splash, UpdateCallback updateCallback, int versionCode) {
        this.activity = activity;
        this.adPrefEditor = adPrefEditor;
        this.retryButton = retryButton;
        this.splash = splash;
        this.updateCallback = updateCallback;
        this.versionCode = versionCode;
    }

    @Override
    public void onResponse(String response) {
        // A late answer to a closing splash is ignored, so no dialog or screen is started from a
        // finishing activity.
        if (activity.isFinishing()) {
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
            // An unparseable body is handled like a network failure: no setting is written and the
            // user gets the retry dialog.
            splash.hasAccess = false;
            splash.retryDialog.show();
            return;
        }

        // Set on the static field first, so the same value is what goes into ad_pref two lines
        // down.
        ADS_SplashActivity.splashAdType = json.optBoolean("splash_ad_type", false);
        adPrefEditor.putBoolean("need_internet", json.optBoolean("need_internet", false));
        // One apply writes both keys queued on this editor, need_internet included.
        adPrefEditor.putBoolean("splash_ad_type", ADS_SplashActivity.splashAdType).apply();

        // AdManager.prefs is replaced by the private prefs file named after the package, which the
        // values below are written into.
        AdManager.prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = AdManager.prefs.edit();
        editor.putBoolean("app_AppOpenAdStatus", json.optBoolean("app_AppOpenAdStatus", false));
        editor.putString("AppOpenID", json.optString("AppOpenID", ""));
        editor.putInt("app_adShowStatus", json.optInt("app_adShowStatus", 1));
        // These keys are written only when present, so an answer without one keeps the value
        // stored by an earlier launch; optString stores numbers and booleans as text, e.g. 2
        // becomes "2".
        for (String key : new String[]{"native_size", "preloadnative", "native_wrap", "native_color",
                "native_color2", "exit_ads", "exit_ad_type"}) {
            if (json.has(key)) {
                editor.putString(key, json.optString(key));
            }
        }
        editor.apply();
        // Read back after apply, which updates the in-memory prefs at once; if preloadnative was
        // never stored, the current static value is kept.
        ADS_SplashActivity.preloadNative = AdManager.prefs.getString("preloadnative", ADS_SplashActivity.preloadNative);

        // Start screens, menu tiles and web links
        AdManager.mainActivity2Enabled = json.optString("main_activity_2", "off");
        AdManager.mainActivity3Enabled = json.optString("main_activity_3", "off");
        AdManager.mainActivity4Enabled = json.optString("main_activity_4", "off");
        AdManager.mainActivity5Enabled = json.optString("main_activity_5", "off");
        AdManager.mainActivity6Enabled = json.optString("main_activity_6", "off");
        AdManager.mainActivity7Enabled = json.optString("main_activity_7", "off");
        AdManager.videoDownloadEnabled = json.optString("video_download", "off");
        AdManager.whatsappEnabled = json.optString("whatsapp", "off");

        // Unlike the switches around it, web_links defaults to "0" rather than "off".
        AdManager.webLinksStatus = json.optString("web_links", "0");
        AdManager.webRow1Status = json.optString("web_row1", "off");
        AdManager.webRow2Status = json.optString("web_row2", "off");
        AdManager.webRow3Status = json.optString("web_row3", "off");
        AdManager.webButton10Status = json.optString("web_button10", "off");
        AdManager.webButton11Status = json.optString("web_button11", "off");
        AdManager.webRow1Url = json.optString("web_row1_url", "");
        AdManager.webRow2Url = json.optString("web_row2_url", "");
        AdManager.webRow3Url = json.optString("web_row3_url", "");
        AdManager.webButton10Url = json.optString("web_button10_url", "");
        AdManager.webButton11Url = json.optString("web_button11_url", "");

        // One setting, every name the screens read it under
        int placement = json.optInt("interstitial_placement", 0);
        // Chained assignment gives each of these int fields the same value; a missing
        // interstitial_placement makes all of them 0.
        AdManager.adType = AdManager.interstitialInterval = AdManager.startInterstitialId = AdManager.actionAdId = placement;
        AdManager.adPlacement = AdManager.adOption = AdManager.fullScreenAdId = AdManager.clickAdId = placement;
        AdManager.interstitialPlacement = AdManager.AD_TYPE_NAV = placement;
        // The exit placement is a string, "" when absent, copied the same way to all seven names.
        String exitPlacement = json.optString("exit_placement", "");
        AdManager.exitAdKey = AdManager.exitAdUnitId = AdManager.exitAdType = AdManager.exitAdId = exitPlacement;
        AdManager.backInterstitialPlacement = AdManager.backPressPlacement = AdManager.AD_TYPE_EXIT = exitPlacement;

        String[] interstitial = ids(json, "interstitial_ids");
        String[] interstitialAlt = ids(json, "interstitial_ids_alt");
        // All these names point at one array object, so a change to an element through any of them
        // is seen through the rest.
        AdManager.interstitialIds = AdManager.interstitialAdIds = AdManager.interstitialPrimaryIds = interstitial;
        AdManager.primaryAdIds = AdManager.adPrimary = interstitial;
        AdManager.interstitialIdsAlt = AdManager.interstitialKeys = AdManager.interstitialAdTypes = interstitialAlt;
        AdManager.interstitialSecondaryIds = AdManager.secondaryAdIds = AdManager.adSecondary = interstitialAlt;
        AdManager.interstitialAltIds = AdManager.secondaryInterstitialIds = interstitialAlt;
        AdManager.appOpenIds = ids(json, "app_open_ids");
        AdManager.appOpenKeys = ids(json, "app_open_ids_alt");
        String[] nativeIds = ids(json, "native_ids");
        String[] nativeAlt = ids(json, "native_ids_alt");
        AdManager.nativeIds = AdManager.nativeAdIds = AdManager.nativePrimaryIds = nativeIds;
        AdManager.primaryNativeIds = AdManager.nativeAdPrimary = nativeIds;
        AdManager.nativeIdsAlt = AdManager.nativeKeys = AdManager.nativeAdTypes = nativeAlt;
        AdManager.nativeSecondaryIds = AdManager.secondaryNativeIds = AdManager.nativeAdSecondary = nativeAlt;
        String[] banner = ids(json, "banner_ids");
        String[] bannerAlt = ids(json, "banner_ids_alt");
        AdManager.bannerIds = AdManager.bannerAdIds = AdManager.bannerPrimaryIds = banner;
        AdManager.primaryBannerIds = AdManager.bannerAdPrimary = banner;
        AdManager.bannerIdsAlt = AdManager.bannerKeys = AdManager.bannerAdTypes = bannerAlt;
        AdManager.bannerSecondaryIds = AdManager.secondaryBannerIds = AdManager.bannerAdSecondary = bannerAlt;
        AdManager.bannerAltIds = bannerAlt;
        AdManager.nativeIdMode = json.optInt("native_id_mode", 1);
        AdManager.nativeIdAltMode = json.optInt("native_id_alt_mode", 1);

        String updateUrl = json.optString("update_url", "");
        String redirectUrl = json.optString("redirect_url", "");
        // Update wins only when the server's version_code is above this build's and update_url is
        // set: with versionCode 12, server 13 plus a url calls onUpdate, while 13 with no url or
        // 12 with a url falls through to the redirect check.
        if (json.optInt("version_code", 0) > versionCode && !updateUrl.isEmpty()) {
            updateCallback.onUpdate(updateUrl);
        } else if (!redirectUrl.isEmpty()) {
            updateCallback.onRedirect(redirectUrl);
        } else {
            JSONObject extraData = json.optJSONObject("extra_data");
            // onExtraData is called only when extra_data is a JSON object, and then always before
            // onReady.
            if (extraData != null) {
                updateCallback.onExtraData(extraData);
            }
            updateCallback.onReady();
        }
    }

    /** An id list, never empty: the screens read slot 0. */
    private static String[] ids(JSONObject json, String key) {
        JSONArray array = json.optJSONArray(key);
        // A missing, non-array or empty value becomes a one-element array holding "", so a screen
        // reading slot 0 gets an empty id rather than an index error.
        if (array == null || array.length() == 0) {
            return new String[]{""};
        }
        String[] ids = new String[array.length()];
        for (int i = 0; i < ids.length; i++) {
            // Each element becomes text; a non-string element such as 5 is stored as "5".
            ids[i] = array.optString(i, "");
        }
        return ids;
    }
}
