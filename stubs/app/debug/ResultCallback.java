package app.debug;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a result callback. */
public interface ResultCallback {
    void onResult(Object result);
}
