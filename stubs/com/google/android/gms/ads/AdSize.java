package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads AdSize, the banner size of a mediation request (play-services-ads is not served). */
public class AdSize {
}
