package ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an event. */
public interface Event {
    void apply(EventContext context, Options options);
}
