package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the web view client hook. */
public class c2_2 {
    public final x0_2 handler;

    public c2_2(x0_2 handler) {
        this.handler = handler;
    }
}
