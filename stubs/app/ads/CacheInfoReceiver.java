package app.ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the cache info event receiver. */
public interface CacheInfoReceiver extends EventReceiver {
}
