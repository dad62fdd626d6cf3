package com.google.android.gms.ads.mediation.customevent;

/** Stand-in for the Google Mobile Ads CustomEventAdapter (play-services-ads is not served; ads are not rebuilt). */
public class CustomEventAdapter {
}
