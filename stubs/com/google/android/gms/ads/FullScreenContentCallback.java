package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads full-screen content callback (ads are not rebuilt).
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
