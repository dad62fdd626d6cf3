package app.swipedismiss;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Dismisses the view on request when canSwipeDismissView accepts it, sliding it out by a full width and
 * hiding it.
 */
public class SwipeDismissDelegate implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;
    /** The behavior keeps its swipe direction to itself, so whoever sets it there sets it here too. */
    public int swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;

    public SwipeDismissDelegate(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        if (behavior.canSwipeDismissView(view)) {
            boolean isRTL = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
            // Direction combines swipeDirection with layout direction: 0 in RTL or 1 in LTR moves
            // left, e.g. a 300px view moves to -300, otherwise to +300.
            boolean isSwipeToLeft = (swipeDirection == 0 && isRTL) || (swipeDirection == 1 && !isRTL);
            int width = view.getWidth();
            int dx = isSwipeToLeft ? -width : width;
            ViewCompat.offsetLeftAndRight(view, dx);
            view.setAlpha(0f);
            Objects.requireNonNull(behavior);
            return true;
        }
        // When behavior.canSwipeDismissView rejects the view, nothing is moved and false is returned.
        return false;
    }
}
