package com.google.android.gms.ads.mediation;

/** Stand-in for the Google Mobile Ads NetworkExtras (play-services-ads is not served). */
public interface NetworkExtras {
}
