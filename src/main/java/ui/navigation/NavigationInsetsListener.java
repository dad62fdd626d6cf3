/*
 * Runs on every global layout pass to decide whether a NavigationView draws its top and bottom
 * inset foregrounds. The top one is drawn when the view sits at the very top of the screen. The
 * bottom one is drawn when the view is exactly as tall as the activity's content area and the
 * navigation bar colour is not fully transparent.
 */
package ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

public class NavigationInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;

    public NavigationInsetsListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    // 根据NavigationView在屏幕上的位置更新顶部和底部的插入前景绘制
    @Override
    public void onGlobalLayout() {
        // The view's own location array, presenter and scrim flags are private in the served
        // material (1.4.0), whose NavigationView updates its presenter itself on every layout pass.
        int[] location = new int[2];
        navigationView.getLocationOnScreen(location);
        // Example: a drawer laid out below a status bar has a y of, say, 63, so no top foreground
        // is drawn; a y of 0 turns it on.
        boolean fullscreen = location[1] == 0;
        navigationView.setDrawTopInsetForeground(fullscreen);

        Activity activity = null;
        // Unwraps the chain of ContextWrappers until an Activity turns up. If none is found, the
        // bottom flag is left as it was.
        for (Context context = navigationView.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
        }
        if (activity != null) {
            boolean matchParentRect = activity.findViewById(android.R.id.content).getHeight() == navigationView.getHeight();
            // An alpha of 0, for example colour 0x00000000, counts as a hidden bar; any other
            // alpha counts as visible.
            boolean visibleNavigationBar = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            navigationView.setDrawBottomInsetForeground(matchParentRect && visibleNavigationBar);
        }
    }
}
