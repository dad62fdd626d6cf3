package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeUnit;
import adinternal.Pending;
import adinternal.Scheduler;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): futures with a timeout. */
public class TimeoutFutures {
    public static Pending withTimeout(PendingFuture future, long timeout, TimeUnit unit, Scheduler scheduler) {
        return new Pending();
    }
}
