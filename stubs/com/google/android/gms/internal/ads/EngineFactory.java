package com.google.android.gms.internal.ads;

import android.content.Context;
import adinternal.SdkVersionInfo;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the engine factory. */
public class EngineFactory {
    public final Object lock = new Object();
    public Context context;
    public String source;
    public SdkVersionInfo versionInfo;
    public int state;
}
