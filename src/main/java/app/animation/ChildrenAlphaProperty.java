package app.animation;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.telrelio.playsikim.R;

/**
 * Property setter/getter for alpha that sets the alpha value on all the direct children of a view
 * group and keeps the value in a tag.
 */
public class ChildrenAlphaProperty extends Property {

  public static final Property<ViewGroup, Float> CHILDREN_ALPHA =
      new ChildrenAlphaProperty("childrenAlpha");

  public ChildrenAlphaProperty(String name) {
    super(Float.class, name);
  }

  @Override
  public Object get(Object object) {
    // A group whose alpha was never set through this property has no tag and reads as fully
    // opaque.
    Float childrenAlpha =
        (Float) ((ViewGroup) object).getTag(R.id.mtrl_internal_children_alpha_tag);
    return (childrenAlpha != null) ? childrenAlpha : Float.valueOf(1f);
  }

  @Override
  public void set(Object object, Object value) {
    ViewGroup group = (ViewGroup) object;
    float alpha = (Float) value;
    // The tag is written first so that get reports the last value even for a group with no
    // children. Only children present now are changed; views added later keep their own alpha.
    group.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(alpha));
    for (int i = 0, count = group.getChildCount(); i < count; ++i) {
      final View child = group.getChildAt(i);
      child.setAlpha(alpha);
    }
  }
}
