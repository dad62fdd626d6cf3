package app.ads;

import adinternal.Scheduler;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the SDK schedulers. */
public class Schedulers {
    public static Scheduler background;
}
