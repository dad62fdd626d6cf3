package com.google.android.gms.ads.nativead;

/** Stand-in for the Google Mobile Ads NativeAdOptions of a native mediation request (play-services-ads is not served). */
public class NativeAdOptions {
}
