package ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an event dispatcher. */
public interface Reporter {
    void dispatchEvent(Object event);
}
