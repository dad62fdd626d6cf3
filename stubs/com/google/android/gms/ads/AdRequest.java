package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads request and its builder (ads are not rebuilt).
 */
public class AdRequest {

    public static class Builder {
    }

    public AdRequest(Builder builder) {
    }
}
