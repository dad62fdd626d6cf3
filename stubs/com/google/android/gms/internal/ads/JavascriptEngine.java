package com.google.android.gms.internal.ads;

import android.content.Context;
import adinternal.SdkVersionInfo;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the JavaScript engine around an ad web view. */
public class JavascriptEngine {
    public final AdWebView webView = new AdWebView();

    public JavascriptEngine(Context context, SdkVersionInfo versionInfo) {
    }

    public static void runOnUiThread(Runnable task) {
        task.run();
    }
}
