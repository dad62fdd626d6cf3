package ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a URL load listener. */
public interface Sink {
    void onLoadFailed(LoadError error);
}
