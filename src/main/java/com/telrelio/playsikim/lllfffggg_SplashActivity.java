/*
 * Runs the launch screen: it keeps the screen on, builds a retry dialog, copies ad settings from
 * two preference stores into inherited fields, then posts an app-info request and routes every
 * outcome through the anonymous UpdateCallback. The request's success and error listeners, and the
 * retry button, all receive that callback. The callback shows an update or install dialog,
 * restarts this screen, logs extra data, or, on onReady, prepares ads and opens the first enabled
 * main screen. AdManager.prefs, hasAccess and the native settings are set before the timeout task
 * and the request are created. onDestroy stops the queue that onCreate starts.
 */
package com.telrelio.playsikim;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdManager;
import com.pesonal.adsdk.AdManager.AdCallback;
import com.pesonal.adsdk.SplashAdDelayTask;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import splash.AppInfoErrorListener;
import splash.AppInfoListener;
import splash.AppInfoRequest;
import splash.RetryClickListener;
import splash.SplashTimeoutTask;
import splash.UpdateCallback;
import splash.UrlDecryptor;

import app.media.OpenUrlClickListener;

public class lllfffggg_SplashActivity extends ADS_SplashActivity {
    /**
     * Created and started in onCreate, and stopped in onDestroy.
     */
    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display awake while the splash waits for the server reply and the ads.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.lllfffggg_activity_splash);

        // Stays 0 if the package lookup below throws; the value goes to AppInfoListener.
        int versionCode = 0;

        PackageManager pm = getPackageManager();

        // One instance serves the request listeners and the retry button, so each path out of the
        // splash is decided in these methods.
        UpdateCallback updateCallback = new UpdateCallback() {
            @Override
            public void onUpdate(String url) {
                Log.e("my_log", "onUpdate: " + url);

                lllfffggg_SplashActivity activity = lllfffggg_SplashActivity.this;

                // The dialog is not cancelable, so the only way out is the button, which opens the
                // given url through OpenUrlClickListener.
                Dialog myDialog = new Dialog(activity);
                myDialog.setCancelable(false);
                LayoutInflater inflater = activity.getLayoutInflater();
                View dialog_layout = inflater.inflate(R.layout.installnewappdialog, null, false);
                myDialog.setContentView(dialog_layout);
                TextView button = dialog_layout.findViewById(R.id.update);
                TextView txt_title = dialog_layout.findViewById(R.id.txt_title);
                TextView txt_decription = dialog_layout.findViewById(R.id.txt_decription);
                button.setText("Update Now");
                txt_title.setText("Update our new app now and enjoy");
                txt_decription.setText("");
                // The description is blanked and hidden, so the update dialog shows only the title
                // and the button.
                txt_decription.setVisibility(View.GONE);
                button.setOnClickListener(new OpenUrlClickListener(activity, url));
                myDialog.create();
                myDialog.show();
                // The window is sized after show(), so the dialog spans the full width, and its
                // background is made transparent so only the inflated layout is drawn.
                Window window = myDialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            @Override
            public void onRedirect(String url) {
                Log.e("my_log", "onRedirect: " + url);

                lllfffggg_SplashActivity activity = lllfffggg_SplashActivity.this;

                // Uses the same dialog as onUpdate, but with install wording and a visible
                // description.
                Dialog myDialog = new Dialog(activity);
                myDialog.setCancelable(false);
                LayoutInflater inflater = activity.getLayoutInflater();
                View dialog_layout = inflater.inflate(R.layout.installnewappdialog, null, false);
                myDialog.setContentView(dialog_layout);
                TextView button = dialog_layout.findViewById(R.id.update);
                TextView txt_title = dialog_layout.findViewById(R.id.txt_title);
                TextView txt_decription = dialog_layout.findViewById(R.id.txt_decription);
                button.setText("Install Now");
                txt_title.setText("Install our new app now and enjoy");
                txt_decription.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
                button.setOnClickListener(new OpenUrlClickListener(activity, url));
                myDialog.create();
                myDialog.show();
                Window window = myDialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            @Override
            public void onReady() {
                AdManager.getInstance(lllfffggg_SplashActivity.this).loadAd(lllfffggg_SplashActivity.this);

                ADS_SplashActivity activity = lllfffggg_SplashActivity.this;

                // Runs once the splash ads are done, whether an ad was shown or skipped.
                AdCallback action = new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent;
                        // The checks run in order, so the lowest-numbered enabled screen wins. For
                        // example, if flags 3 and 5 are both "on", MainActivity3 opens; if none is
                        // "on", the video files hub opens.
                        if (AdManager.mainActivity2Enabled.equals("on")) {
                            intent = new Intent(lllfffggg_SplashActivity.this, lllfffggg_MainActivity2.class);
                        } else if (AdManager.mainActivity3Enabled.equals("on")) {
                            intent = new Intent(lllfffggg_SplashActivity.this, lllfffggg_MainActivity3.class);
                        } else if (AdManager.mainActivity4Enabled.equals("on")) {
                            intent = new Intent(lllfffggg_SplashActivity.this, lllfffggg_MainActivity4.class);
                        } else if (AdManager.mainActivity5Enabled.equals("on")) {
                            intent = new Intent(lllfffggg_SplashActivity.this, lllfffggg_MainActivity5.class);
                        } else if (AdManager.mainActivity6Enabled.equals("on")) {
                            intent = new Intent(lllfffggg_SplashActivity.this, lllfffggg_MainActivity6.class);
                        } else if (AdManager.mainActivity7Enabled.equals("on")) {
                            intent = new Intent(lllfffggg_SplashActivity.this, lllfffggg_MainActivity7.class);
                        } else {
                            intent = new Intent(lllfffggg_SplashActivity.this, lllfffggg_VideoFilesButton.class);
                        }
                        startActivity(intent);
                        // Finishing removes the splash from the back stack, so Back from the next
                        // screen does not return here.
                        finish();
                    }
                };

                // Pick the native ad ids, switching to a per-network id when the mode asks for it
                AdManager.selectedNativeId = AdManager.nativeIds[0];
                // The swap only happens when the first slot is non-empty. Mode 0 or 2, or the
                // literal id "random", replaces it with the per-network id. For example, mode 1
                // with id "random" still swaps, while mode 1 with a real id keeps it.
                AdManager.selectedNativeIdAlt = AdManager.nativeIdsAlt[0];
                if ((AdManager.nativeIdMode == 0 || AdManager.nativeIdMode == 2 || AdManager.selectedNativeId.equals("random"))
                        && !AdManager.selectedNativeId.isEmpty()) {
                    AdManager.selectedNativeId = AdManager.getNetworkAdId("Admob", "N");
                }
                if ((AdManager.nativeIdAltMode == 0 || AdManager.nativeIdAltMode == 2 || AdManager.selectedNativeIdAlt.equals("random"))
                        && !AdManager.selectedNativeIdAlt.isEmpty()) {
                    AdManager.selectedNativeIdAlt = AdManager.getNetworkAdId("Facebookaudiencenetwork", "N");
                }
                // "1" is also the default that onCreate reads for preloadnative, so both native
                // ads preload unless the server stored another value.
                if (ADS_SplashActivity.preloadNative.equals("1")) {
                    AdManager.preloadNativeAd();
                    AdManager.preloadNativeAdAlt();
                }

                // Offline at this point shows the retry dialog and stops; no screen is opened.
                if (!activity.isOnline()) {
                    activity.hasAccess = false;
                    activity.retryDialog.show();
                } else {
                    // There are three paths. With app-open ads on and splashAdType false,
                    // SplashAdDelayTask runs after 2000 ms. With splashAdType true, a non-empty id
                    // and a connection, the open ad is shown. Otherwise onComplete runs at once.
                    // The first two pass action along and return early.
                    boolean appOpenAdStatus = AdManager.prefs.getBoolean("app_AppOpenAdStatus", false);
                    String appOpenId = AdManager.prefs.getString("AppOpenID", "");
                    AdManager.getInstance(activity).loadAd(activity);
                    if (appOpenAdStatus) {
                        if (!ADS_SplashActivity.splashAdType && appOpenAdStatus) {
                            new Handler().postDelayed(new SplashAdDelayTask(activity, activity, action), 2000L);
                            return;
                        }
                        if (appOpenAdStatus && !appOpenId.isEmpty() && activity.isOnline()) {
                            ADS_SplashActivity.showOpenAd(activity, appOpenId, action);
                            return;
                        }
                    }
                    action.onComplete();
                }
            }

            @Override
            public void onRetry() {
                // Starts a fresh instance and finishes this one, so onCreate runs again with a new
                // queue and a new request.
                Intent intent = new Intent(lllfffggg_SplashActivity.this, lllfffggg_SplashActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onExtraData(JSONObject extra_data) {
                // Extra data from the server is only logged.
                Log.e("my_log", "ongetExtradata: " + extra_data.toString());
            }
        };

        try {
            // Read before the request is built, because AppInfoListener receives it.
            versionCode = pm.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Built before the online check below, which may show it. It is not cancelable, so the
        // user has to press its retry button.
        retryDialog = new Dialog(this);
        retryDialog.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View dialog_layout = inflater.inflate(R.layout.retry_layout, null, false);
        retryDialog.setContentView(dialog_layout);
        TextView button = dialog_layout.findViewById(R.id.retry_buttton);

        SharedPreferences adPref = getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor adPrefEditor = adPref.edit();
        // Falls back to the inherited needInternet value when the key has never been stored.
        needInternet = adPref.getBoolean("need_internet", needInternet);

        // Only clears hasAccess; otherwise it keeps its inherited value, and if that is still true
        // the dialog is dismissed further down.
        if (!isOnline() && needInternet) {
            hasAccess = false;
            retryDialog.show();
        }

        // Must be assigned before onReady and the launch-code block below, both of which read
        // AdManager.prefs.
        AdManager.prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        splashAdType = adPref.getBoolean("splash_ad_type", false);
        nativeSize = AdManager.prefs.getString("native_size", "1");
        preloadNative = AdManager.prefs.getString("preloadnative", "1");
        nativeWrap = AdManager.prefs.getString("native_wrap", "1");
        nativeColor = AdManager.prefs.getString("native_color", nativeColor);
        nativeColor2 = AdManager.prefs.getString("native_color2", nativeColor2);

        if (hasAccess) {
            retryDialog.dismiss();
        }

        timeoutHandler = new Handler();
        timeoutTask = new SplashTimeoutTask(this, button, this);
        // Runs after 1000 ms with this activity and the retry button.
        timeoutHandler.postDelayed(timeoutTask, 1000);

        button.setOnClickListener(new RetryClickListener(this, updateCallback));

        // Launch code sent to the server: first launch, first launch of the day, or a repeat launch
        Calendar calendar = Calendar.getInstance();
        // The date is formatted in a fixed time zone, so the day boundary does not follow the
        // device zone. The first launch stores the date and firsttime=false and sends 13421. A
        // later launch on a different formatted day stores the new date and sends 26894. A launch
        // on the same day sends 87332.
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        SimpleDateFormat simpledataformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String date_time = simpledataformat.format(calendar.getTime());
        String isFirstTime = AdManager.prefs.getString("firsttime", "true");
        SharedPreferences.Editor editor = AdManager.prefs.edit();
        int code = 0;
        if (isFirstTime.equals("true")) {
            editor.putString("date", date_time).apply();
            editor.putString("firsttime", "false").apply();
            code = 13421;
        } else if (!date_time.equals(AdManager.prefs.getString("date", ""))) {
            editor.putString("date", date_time).apply();
            code = 26894;
        } else {
            code = 87332;
        }
        try {
            // If decryption throws, the path is not appended and serverUrl keeps whatever value it
            // had.
            serverUrl = UrlDecryptor.decrypt("AE92C56D847C4AE679F6B71036C2DA5662982E5AF8741A0D63AAFD5CA689DB6CD0D4B563F4B4A6CE33F9132F0190116A");
            serverUrl += "v1/get_app.php";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new queue is built on every launch, from the disk cache and the URL-connection network
        // stack; onDestroy stops its threads.
        BasicNetwork network = new BasicNetwork(new HurlStack());
        // The application context gives the cache directory for the queue's disk cache.
        Context context = getApplicationContext();
        requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")), network);
        requestQueue.start();

        // The POST carries the launch code and the app id. The success listener gets the ad-pref
        // editor, retry button, callback and version code; the error listener gets the button and
        // the callback.
        Request request = new AppInfoRequest(this, Request.Method.POST, serverUrl, new AppInfoListener(this, adPrefEditor, button, this, updateCallback, versionCode), new AppInfoErrorListener(this, button, this, updateCallback), this, code, "APP_ID_PLACEHOLDER");
        // Caching is off, so every launch asks the server rather than reusing a stored reply.
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }
}
