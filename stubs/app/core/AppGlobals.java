package app.core;

import com.google.android.gms.ads.internal.util.b_2;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): its runtime singletons (the debug-signals manager). */
public class AppGlobals {
    public static final AppGlobals instance = new AppGlobals();
    public final b_2 debugManager = new b_2();
}
