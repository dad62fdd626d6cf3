package com.afollestad.materialdialogs.util;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Stand-in for material-dialogs 0.9.6.0's DialogUtils: a button text colour that is faded while
 * the button is disabled.
 */
public class DialogUtils {
    public static ColorStateList getActionTextStateList(Context context, int color) {
        int disabled = (color & 0x00FFFFFF) | 0x4D000000;
        return new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{disabled, color});
    }
}
