package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import adutil.ResultCallback;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the callback that waits for all pending results. */
public class CombinedFuture<T> {
    public CombinedFuture(FutureList futures, boolean allMustSucceed, Executor executor, ResultCallback callback) {
    }
}
