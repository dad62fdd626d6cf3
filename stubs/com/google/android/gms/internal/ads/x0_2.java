package com.google.android.gms.internal.ads;

import adinternal.Engine2;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the engine-loaded handler. */
public class x0_2 {
    public Object h;

    public x0_2(o0_2 factory, Engine2 callback, n0_2 engine) {
    }
}
