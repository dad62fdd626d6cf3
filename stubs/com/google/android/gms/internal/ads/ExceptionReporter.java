package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the error reporter. */
public class ExceptionReporter {
    public static ExceptionReporter forContext(Object context, Object info) {
        return new ExceptionReporter();
    }

    public void report(Throwable error, String where) {
    }
}
