package com.google.android.gms.ads.internal.util;

import android.content.Context;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the debug-signals link manager. */
public class b_2 {
    public final Object a = new Object();
    public boolean d;

    public boolean h() {
        synchronized (a) {
            return d;
        }
    }

    public boolean b(Context context, String first, String second) {
        return false;
    }

    public void c(Context context, String first, String second) {
    }

    public void e(Context context, String deviceCode, String deviceName, String userId) {
    }

    public void i(Context context, String message, boolean first, boolean second) {
    }

    public void a(Context context) {
    }
}
