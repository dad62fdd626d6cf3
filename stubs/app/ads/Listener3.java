package app.ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a handler listener. */
public interface Listener3 {
    void onHandler(Handler2 handler);
}
