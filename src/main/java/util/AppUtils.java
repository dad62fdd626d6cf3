package util;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.telrelio.playsikim.R;

public class AppUtils {
    /**
     * A context in the app's theme, for popup menus opened from rows.
     */
    public static Context wrapContext(Context context) {
        return new ContextThemeWrapper(context, R.style.AppTheme);
    }
}
