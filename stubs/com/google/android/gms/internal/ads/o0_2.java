package com.google.android.gms.internal.ads;

import android.content.Context;
import adinternal.SdkVersionInfo;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the engine factory. */
public class o0_2 {
    public final Object a = new Object();
    public Context b;
    public String c;
    public SdkVersionInfo d;
    public int g;
}
