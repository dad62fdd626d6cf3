package com.google.android.gms.internal.ads;

import android.content.Context;
import adinternal.SdkVersionInfo;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the JavaScript engine around an ad web view. */
public class n0_2 {
    public final w1_2 e = new w1_2();

    public n0_2(Context context, SdkVersionInfo versionInfo) {
    }

    public static void a(Runnable task) {
        task.run();
    }
}
