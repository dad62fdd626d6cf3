package adinternal;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the JavaScript engine callback. */
public interface EngineLoadCallback {
    void fail();
}
