package com.google.android.gms.internal.ads;

import adinternal.VideoListener;
import app.ads.ErrorReporter;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the ad video player. */
public class AdVideoPlayer {
    public Listener listener;
    public Object g, u, v;
    public final Options options = new Options();

    /** Its listener hears both surface updates and load errors. */
    public interface Listener extends VideoListener, ErrorReporter {
    }

    public static class Options {
        public boolean reportAsException;
    }
}
