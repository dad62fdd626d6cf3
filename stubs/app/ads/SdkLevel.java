package app.ads;

import android.os.Build;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the platform level. */
public class SdkLevel {
    public static int value = Build.VERSION.SDK_INT;
}
