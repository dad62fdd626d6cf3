package ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a database scheduler. */
public interface Scheduler {
    Pending submit(Wrapper task);
}
