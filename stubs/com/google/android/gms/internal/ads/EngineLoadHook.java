package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the web view client hook. */
public class EngineLoadHook {
    public final EngineLoadedHandler handler;

    public EngineLoadHook(EngineLoadedHandler handler) {
        this.handler = handler;
    }
}
