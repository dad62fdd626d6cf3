package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads entry point (MobileAds, not served by any registry; ads are
 * not rebuilt). Initialising loads nothing and reports nothing.
 */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
