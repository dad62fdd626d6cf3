package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads initialisation listener (ads are not rebuilt).
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
