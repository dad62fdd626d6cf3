package app.swipedismiss;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;
import java.util.WeakHashMap;

import n0.a0_2;
import n0.x_2;

import o0.d_2;

/**
 * Dismisses the view on request when behavior.s accepts it, sliding it out by a full width and
 * hiding it.
 */
public class SwipeDismissDelegate implements d_2 {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissDelegate(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean a(View view, d_2.a_2 callback) {
        if (behavior.s(view)) {
            WeakHashMap<View, a0_2> weakHashMap = x_2.a;
            boolean isRTL = x_2.e_2.d(view) == 1;
            // Direction combines behavior.c with layout direction: c 0 in RTL or c 1 in LTR moves
            // left, e.g. a 300px view moves to -300, otherwise to +300.
            boolean isSwipeToLeft = (behavior.c == 0 && isRTL) || (behavior.c == 1 && !isRTL);
            int width = view.getWidth();
            int dx = isSwipeToLeft ? -width : width;
            x_2.n(view, dx);
            view.setAlpha(0f);
            Objects.requireNonNull(behavior);
            return true;
        }
        // When behavior.s rejects the view, nothing is moved and false is returned.
        return false;
    }
}
