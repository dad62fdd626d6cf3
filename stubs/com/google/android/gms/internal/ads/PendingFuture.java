package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a settable future. */
public class PendingFuture<T> {
}
