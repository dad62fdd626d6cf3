package app.debug;

import android.util.Log;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the mediation logger. */
public class DebugLogger {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void verbose(String message) {
        Log.v("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
