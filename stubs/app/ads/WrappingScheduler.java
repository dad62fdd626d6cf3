package app.ads;

import adinternal.Scheduler;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Executor;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a scheduler around an executor. */
public abstract class WrappingScheduler extends AbstractExecutorService implements Scheduler {
    public Executor delegate;
}
