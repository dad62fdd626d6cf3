package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the ExoPlayer-copy logger. */
public class n1_2 {
    public static void f(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
