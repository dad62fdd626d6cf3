package adcore;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads entry point (MobileAds, not served by any registry; ads are
 * not rebuilt). Initialising loads nothing and reports nothing.
 */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
