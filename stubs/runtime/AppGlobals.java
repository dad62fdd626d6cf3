package runtime;

import com.google.android.gms.ads.internal.util.g_2;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): its runtime singletons (the SDK utilities). */
public class AppGlobals {
    public static final AppGlobals instance = new AppGlobals();
    public final g_2 serviceHelper = new g_2();
}
