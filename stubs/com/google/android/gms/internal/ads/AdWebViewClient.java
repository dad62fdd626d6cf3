package com.google.android.gms.internal.ads;

import android.net.Uri;
import adinternal.WebViewClientApi;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the ad web view client. */
public class AdWebViewClient implements WebViewClientApi {
    public EngineLoadHook loadHook;

    public void handleGmsg(Uri uri) {
    }

    public void s() {
    }
}
