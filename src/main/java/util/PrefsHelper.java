package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The gallery's settings, kept in the shared preferences "photgallerydb": the album sort ("Filter",
 * "Asc") and the viewer's slideshow ("slide_effect", "slide_transform_time").
 */
public class PrefsHelper {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("photgallerydb", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }
}
