package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads initialisation status (ads are not rebuilt).
 */
public interface InitializationStatus {
}
