package adutil;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a background task. */
public abstract class TaskBase {
    public abstract void doWork();
}
