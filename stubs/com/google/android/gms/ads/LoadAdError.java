package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads load error (ads are not rebuilt).
 */
public class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
