package l6;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads entry point (MobileAds, not served by any registry; ads are
 * not rebuilt). Initialising loads nothing and reports nothing.
 */
public class n_2 {
    public static void a(Context context, q6.c_2 listener) {
    }
}
