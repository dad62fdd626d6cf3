package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import adsutil.OfflinePingService;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the SDK utilities (main handler, user agent, offline ping service). */
public class SdkUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Object userAgentLock = new Object();
    public String userAgent;

    public static String getDefaultUserAgent() {
        return System.getProperty("http.agent");
    }

    /** No ping service is bound: null. */
    public static OfflinePingService getOfflinePingService(Context context) {
        return null;
    }
}
