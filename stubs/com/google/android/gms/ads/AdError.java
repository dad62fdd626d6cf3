package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads AdError (play-services-ads is not served; ads are not rebuilt). */
public class AdError {
    public int code;
    public String message, domain;

    public Object getResponseInfo() {
        return null;
    }
}
