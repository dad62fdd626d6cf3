package adinternal;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the GMSG bridge of an ad web view. */
public class Bridge {
    public AdWebViewHolder webViewHolder;
}
