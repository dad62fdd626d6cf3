package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the error reporter. */
public class z0_2 {
    public static z0_2 d(Object context, Object info) {
        return new z0_2();
    }

    public void a(Throwable error, String where) {
    }
}
