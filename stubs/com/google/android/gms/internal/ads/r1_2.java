package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the video player listener that sends key/value events. */
public class r1_2 implements q1_2 {
    public void c(String... keysAndValues) {
    }
}
