package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import adsutil.OfflinePingService;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the SDK utilities (main handler, user agent, offline ping service). */
public class g_2 {
    public static final Handler i = new Handler(Looper.getMainLooper());
    public final Object d = new Object();
    public String e_4;

    public static String K() {
        return System.getProperty("http.agent");
    }

    /** No ping service is bound: null. */
    public static OfflinePingService c(Context context) {
        return null;
    }
}
