package adinternal;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the video surface listener. */
public interface VideoListener {
    void onSurfaceUpdate();
}
