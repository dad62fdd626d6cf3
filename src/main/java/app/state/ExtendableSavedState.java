/*
 * Parcels a view's super state together with a map from names to Bundles. writeToParcel writes the
 * super state, the entry count, the keys as a string array and the bundles as a typed array. The
 * private constructor reads them back in that same order, so both sides must change together.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

/**
 * Saved state that keeps a map of named {@link Bundle} states next to the super state. Reading
 * uses the class loader handed over by the {@link Parcelable.ClassLoaderCreator}.
 */
public class ExtendableSavedState extends androidx.customview.view.AbsSavedState {

  /**
   * Maps each name to its Bundle; in the parcel, entry i of the key array pairs with entry i of
   * the bundle array.
   */
  public final SimpleArrayMap<String, Bundle> states;

  private ExtendableSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    // The superclass constructor has already read the super state, and this count sizes both
    // arrays so the reads fill exactly the entries that were written.
    int size = source.readInt();
    String[] keys = new String[size];
    source.readStringArray(keys);
    Bundle[] states = new Bundle[size];
    source.readTypedArray(states, Bundle.CREATOR);
    this.states = new SimpleArrayMap<>(size);
    for (int i = 0; i < size; i++) {
      this.states.put(keys[i], states[i]);
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getSuperState(), flags);
    int size = this.states.size();
    dest.writeInt(size);
    String[] keys = new String[size];
    Bundle[] states = new Bundle[size];
    for (int i = 0; i < size; i++) {
      keys[i] = this.states.keyAt(i);
      states[i] = this.states.valueAt(i);
    }
    dest.writeStringArray(keys);
    dest.writeTypedArray(states, 0);
  }

  @Override
  public String toString() {
    return new StringBuilder("ExtendableSavedState{")
        .append(Integer.toHexString(System.identityHashCode(this)))
        .append(" states=")
        .append(states)
        .append("}")
        .toString();
  }

  /**
   * Instances are built only here: the one-argument createFromParcel passes a null loader to the
   * superclass, while the two-argument form passes on the loader it is given.
   */
  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new Parcelable.ClassLoaderCreator() {
        @Override
        public Object createFromParcel(Parcel source) {
          return new ExtendableSavedState(source, null /* loader */);
        }

        @Override
        public Object[] newArray(int size) {
          return new ExtendableSavedState[size];
        }

        @Override
        public Object createFromParcel(Parcel source, ClassLoader loader) {
          return new ExtendableSavedState(source, loader);
        }
      };
}
