package app.animation;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between integer values that represent
 * ARGB colors.
 *
 * @see TypeEvaluator
 */
public class ColorEvaluator implements TypeEvaluator {

  /**
   * The evaluator holds no state, so this single instance can be shared by any number of
   * animators.
   */
  public static final ColorEvaluator INSTANCE = new ColorEvaluator();

  /**
   * This function returns the calculated in-between value for a color interpolating between two
   * other colors for a given fraction of the animation.
   */
  @Override
  public Object evaluate(float fraction, Object startValue, Object endValue) {
    // Color channels are converted to linear values using a gamma of 2.2
    int startInt = (Integer) startValue;
    // Alpha stays linear; only the color channels are gamma-decoded below, so a channel of 128
    // becomes about 0.22.
    float startA = ((startInt >> 24) & 0xff) / 255.0f;
    float startR = (float) Math.pow(((startInt >> 16) & 0xff) / 255.0f, 2.2);
    float startG = (float) Math.pow(((startInt >> 8) & 0xff) / 255.0f, 2.2);
    float startB = (float) Math.pow((startInt & 0xff) / 255.0f, 2.2);

    int endInt = (Integer) endValue;
    float endA = ((endInt >> 24) & 0xff) / 255.0f;
    float endR = (float) Math.pow(((endInt >> 16) & 0xff) / 255.0f, 2.2);
    float endG = (float) Math.pow(((endInt >> 8) & 0xff) / 255.0f, 2.2);
    float endB = (float) Math.pow((endInt & 0xff) / 255.0f, 2.2);

    // Interpolate between the start and end values
    float a = (endA - startA) * fraction + startA;
    float r = (endR - startR) * fraction + startR;
    float g = (endG - startG) * fraction + startG;
    float b = (endB - startB) * fraction + startB;

    // Convert back to sRGB
    double inverseGamma = 1.0 / 2.2;
    // Re-encoding makes midpoints lighter than plain sRGB averaging: black to white at 0.5 gives
    // 0.5^(1/2.2) * 255, about 186, not 128.
    r = (float) Math.pow(r, inverseGamma) * 255.0f;
    g = (float) Math.pow(g, inverseGamma) * 255.0f;
    b = (float) Math.pow(b, inverseGamma) * 255.0f;

    // Channels are not clamped, so a fraction outside 0..1 can push a value past 255 into the
    // neighbouring byte.
    int color = 0;
    color |= Math.round(a * 255.0f) << 24;
    color |= Math.round(r) << 16;
    color |= Math.round(g) << 8;
    color |= Math.round(b);
    return color;
  }
}
