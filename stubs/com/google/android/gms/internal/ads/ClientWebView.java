package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the ad web view that holds its client. */
public class ClientWebView {
    public AdWebViewClient client;
}
