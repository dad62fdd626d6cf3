package adinternal;

import android.os.Build;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the platform level. */
public class PlatformInfo {
    public static int sdkInt = Build.VERSION.SDK_INT;
}
