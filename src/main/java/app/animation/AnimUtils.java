package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/** Utils class for use with animation. */
public class AnimUtils {

  /** Fast out slow in. */
  public static final TimeInterpolator FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator();

  /** Fast out linear in. */
  public static final TimeInterpolator FAST_OUT_LINEAR_IN = new FastOutLinearInInterpolator();

  /** Linear out slow in. */
  public static final TimeInterpolator LINEAR_OUT_SLOW_IN = new LinearOutSlowInInterpolator();

  /** Linear interpolation. */
  public static final TimeInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

  /** Deceleration animation. */
  public static final TimeInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

  /** Interpolates between {@code startValue} and {@code endValue} by {@code fraction}. */
  public static float lerp(float startValue, float endValue, float fraction) {
    // The terms keep the order end, start, fraction, start. Keep this order if the expression
    // is touched.
    return (endValue - startValue) * fraction + startValue;
  }

  /**
   * Interpolates between {@code startValue} and {@code endValue} by {@code fraction} constrained by
   * a range defined by {@code startFraction} and {@code endFraction}.
   */
  public static float lerpInRange(
      float startValue, float endValue, float startFraction, float endFraction, float fraction) {
    // Outside the window the result is held at the nearest bound. Inside it, the fraction is
    // remapped to 0..1; for example, bounds 0.2 and 0.6 with fraction 0.4 give 0.5.
    if (fraction < startFraction) {
      return startValue;
    } else if (fraction > endFraction) {
      return endValue;
    } else {
      return lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
    }
  }

  /** Interpolates between {@code startValue} and {@code endValue} by {@code fraction}. */
  public static int lerpInt(int startValue, int endValue, float fraction) {
    // Math.round rounds halves upward, so 10 to 20 at 0.25 gives 10 + round(2.5) = 13.
    return startValue + Math.round(fraction * (endValue - startValue));
  }
}
