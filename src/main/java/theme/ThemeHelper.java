package theme;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

/**
 * Colours of the app's theme (AppTheme in themes.xml) for views the code tints itself.
 */
public class ThemeHelper {

    public static int resolveAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    public static int getAccentColor(Context context) {
        return resolveAttr(context, androidx.appcompat.R.attr.colorAccent);
    }

    public static int getThemeColor(Context context) {
        return resolveAttr(context, androidx.appcompat.R.attr.colorPrimary);
    }

    /** Gives the status bar the theme's dark primary colour. */
    public static void applyTheme(Activity activity) {
        activity.getWindow().setStatusBarColor(resolveAttr(activity, androidx.appcompat.R.attr.colorPrimaryDark));
    }
}
