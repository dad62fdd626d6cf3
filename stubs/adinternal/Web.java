package adinternal;

import com.google.android.gms.internal.ads.AdWebView;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the holder of an ad web view. */
public class Web {
    public AdWebView webView;
}
