package appset;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for a Google Play services app set ID internal (play-services-appset is not served): the app set ID store. */
public class AppSetHelper {
    public Context context;

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    /** An ID lives 13 months (about 395 days) from its creation. */
    public long getExpiryTime() {
        return getPreferences(context).getLong("app_set_id_creation_time", 0L) + 395L * 24 * 60 * 60 * 1000;
    }

    public static void recordUsage(Context context) throws AppSetException {
        if (!getPreferences(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new AppSetException("Failed to store the app set ID last used time.");
        }
    }
}
