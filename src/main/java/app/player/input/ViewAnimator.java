package app.player.input;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Shows or hides the volume and brightness overlays.
 */
public class ViewAnimator {
    /** Fades the view in or out. */
    public static final int TYPE_FADE = 2;

    /**
     * Type TYPE_FADE fades the view over durationMs after delayMs; any other type switches the
     * visibility at once. A hidden view ends GONE.
     */
    public static void animateVisibility(final View view, int type, final boolean show, int durationMs,
                                         int delayMs, Animator.AnimatorListener listener) {
        view.animate().cancel();
        if (type != TYPE_FADE) {
            view.setAlpha(1f);
            view.setVisibility(show ? View.VISIBLE : View.GONE);
            return;
        }
        if (show && view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        ViewPropertyAnimator animator = view.animate().alpha(show ? 1f : 0f)
                .setDuration(durationMs).setStartDelay(delayMs).setListener(listener);
        if (!show) {
            animator.withEndAction(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            });
        }
    }
}
