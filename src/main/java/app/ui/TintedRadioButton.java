package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import attrs.Styleables;

import com.telrelio.playsikim.R;

import common.Colors;

import resources.ResourceColors;

import styling.ThemedAttributes;

import app.theme.ThemeOverlayWrapper;

/**
 * Manages the tint and state list colors for a {@link
 * androidx.appcompat.widget.AppCompatRadioButton} with
 * material theme attributes, so that it produces the correct color state list.
 */
public class TintedRadioButton extends AppCompatRadioButton {
  /**
   * Row order matches colors[0..3] below. A ColorStateList uses the first matching row, so the
   * rows must not be reordered.
   */
  public static final int[][] CHECK_STATES = new int[][] {
      new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
      new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
      new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
      new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
  };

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
        ThemedAttributes.obtainStyledAttributes(
            context,
            attrs,
            Styleables.radioButton,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // Index 0 of Styleables.radioButton is applied only when set in XML or style.
    if (array.hasValue(0)) {
      setButtonTintList(ResourceColors.getColorStateList(context, array, 0));
    }
    // Index 1 is read here but only applied on attach.
    useMaterialThemeColors = array.getBoolean(1, false);

    // Recycled only after both values are read.
    array.recycle();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // An existing tint list wins. Material colors apply only when no tint is set.
    if (useMaterialThemeColors && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false clears the tint list instead of restoring an earlier one.
    setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built once and cached. Theme colors read later are not picked up.
    if (materialTintList == null) {
      int colorControlActivated = Colors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface = Colors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = Colors.getColor(this, R.attr.colorSurface);
      int[][] states = CHECK_STATES;
      int[] colors = new int[states.length];
      // Checked state
      colors[0] = Colors.blend(colorSurface, colorControlActivated, 1f);
      // Default state
      colors[1] = Colors.blend(colorSurface, colorOnSurface, 0.54f);
      // Disabled + checked state
      colors[2] = Colors.blend(colorSurface, colorOnSurface, 0.38f);
      // Disabled state
      colors[3] = Colors.blend(colorSurface, colorOnSurface, 0.38f);
      materialTintList = new ColorStateList(states, colors);
    }
    return materialTintList;
  }
}
