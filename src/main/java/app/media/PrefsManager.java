/*
 * Wraps the app's private SharedPreferences file named InstaPro; the static instance field is left
 * for callers to assign.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {
    public static PrefsManager instance;

    public final SharedPreferences preferences;

    public PrefsManager(final Context context) {
        preferences = context.getSharedPreferences("InstaPro", Context.MODE_PRIVATE);
    }
}
