/*
 * Passes each animated value from a ValueAnimator to the brightness target of the held animation,
 * so the animator must produce Float values.
 */
package app.player.input;

import android.animation.ValueAnimator;

public final class BrightnessAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BrightnessAnimation animation;
    public BrightnessAnimatorListener(BrightnessAnimation animation) {
        this.animation = animation;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float brightness = (Float) valueAnimator.getAnimatedValue();

       animation.target.applyBrightness(brightness);
    }
}
