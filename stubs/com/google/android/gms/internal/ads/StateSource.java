package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a state holder read under its lock. */
public class StateSource {
    public final Object lock = new Object();
    public int state;
}
