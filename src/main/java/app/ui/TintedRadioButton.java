/*
 * A radio button that can tint its button from theme colors according to its enabled and checked
 * state. The constructor resolves styled attributes against a theme-overlay-wrapped context,
 * applies an explicit buttonTint and reads the useMaterialThemeColors flag. onAttachedToWindow
 * applies theme colors only when that flag is set and no tint exists yet, so an explicit tint
 * takes precedence. The theme-derived list is built once and cached.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.telrelio.playsikim.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.internal.ThemeEnforcement;

import app.theme.ThemeOverlayWrapper;

/**
 * Manages the tint and state list colors for a {@link
 * androidx.appcompat.widget.AppCompatRadioButton} with
 * material theme attributes, so that it produces the correct color state list.
 */
public class TintedRadioButton extends AppCompatRadioButton {
  /**
   * State sets paired by index with the colors array built below: enabled checked, enabled
   * unchecked, disabled checked, disabled unchecked. A negative attribute means that state must be
   * absent.
   */
  public static final int[][] CHECK_STATES = new int[][] {
      new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
      new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
      new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
      new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
  };

  /**
   * Built lazily on first use; once built, it is reused and never cleared here.
   */
  public ColorStateList materialTintList;
  public boolean useMaterialThemeColors;

  public TintedRadioButton(Context context, AttributeSet attrs) {
    super(
        ThemeOverlayWrapper.wrap(
            context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs,
        R.attr.radioButtonStyle);

    // Ensure we are using the correctly themed context rather than the context that was passed in.
    context = getContext();
    TypedArray array =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // buttonTint is applied only when set in XML or style.
    if (array.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
      setButtonTintList(MaterialResources.getColorStateList(context, array, R.styleable.MaterialRadioButton_buttonTint));
    }
    useMaterialThemeColors = array.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);

    // The TypedArray is recycled only after both values are read, since it must not be read
    // afterwards.
    array.recycle();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (useMaterialThemeColors && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false clears the tint to null rather than restoring an XML buttonTint.
    setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialTintList == null) {
      int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
      int[][] states = CHECK_STATES;
      int[] colors = new int[states.length];
      // Checked state
      colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
      // Default state
      colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
      // Disabled + checked state
      colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      // Disabled state
      colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      // Every color is layered over colorSurface: the activated color at full strength when
      // enabled and checked, colorOnSurface at 0.54 when enabled and unchecked, and colorOnSurface
      // at 0.38 for both disabled states.
      materialTintList = new ColorStateList(states, colors);
    }
    return materialTintList;
  }
}
