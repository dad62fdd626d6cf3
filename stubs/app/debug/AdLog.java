package app.debug;

import android.util.Log;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the debug-signals logger. */
public class AdLog {
    public static void d(String message) {
        Log.d("Ads", message);
    }
}
