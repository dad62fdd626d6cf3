/*
 * Wraps a context in a ContextThemeWrapper for the materialThemeOverlay value read from the view's
 * attributes and default style. The context is returned unchanged when that value is 0 or the
 * context already wraps that theme id. Otherwise an android:theme or app theme set on the view is
 * forced on top of the overlay, with android:theme winning when both are given.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.telrelio.playsikim.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayWrapper {

    public static final int[] THEME_ATTRS = new int[] {
            android.R.attr.theme,
            R.attr.theme
    };

    public static final int[] MATERIAL_THEME_OVERLAY_ATTRS = new int[] {
            R.attr.materialThemeOverlay
    };

    public static Context wrap(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTRS, defStyle, defStyleRes);
        int themeId = ta.getResourceId(0, 0);
        ta.recycle();
        boolean wrapped = false;
        if (context instanceof ContextThemeWrapper) {
            ContextThemeWrapper wrapper = (ContextThemeWrapper) context;
            // Comparing resource ids keeps a context that already carries this overlay from being
            // wrapped again.
            wrapped = wrapper.getThemeResId() == themeId;
        }
        if (themeId != 0 && !wrapped) {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeId);
            // Read from the unwrapped context; index 0 is android:theme and 1 is the app theme,
            // following THEME_ATTRS order.
            TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int androidThemeId = a.getResourceId(0, 0);
            int appThemeId = a.getResourceId(1, 0);
            a.recycle();
            themeId = androidThemeId;
            if (themeId == 0) {
                themeId = appThemeId;
            }
            if (themeId != 0) {
                contextThemeWrapper.getTheme().applyStyle(themeId, true);
            }
            return contextThemeWrapper;
        } else {
            return context;
        }
    }
}
