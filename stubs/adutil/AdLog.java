package adutil;

import android.util.Log;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): its logger. */
public class AdLog {
    public static void logInfo(String message) {
        Log.i("Ads", message);
    }

    public static void logWarning(String message) {
        Log.w("Ads", message);
    }
    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
    public static void logDebug(String message) {
        Log.d("Ads", message);
    }
    public static void logVerbose(String message) {
        Log.v("Ads", message);
    }

    public static void logDebug(String message, Throwable error) {
        Log.d("Ads", message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logRemoteFailure(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
