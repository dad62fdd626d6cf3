package ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an engine page listener. */
public interface Subscriber {
    void onLoadFinished(boolean loaded);

    void onEngineLoadFailed();
}
