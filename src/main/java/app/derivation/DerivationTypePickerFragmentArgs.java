/*
 * Typed navigation argument for the derivation type picker, holding the selected type index read
 * from the fragment's Bundle.
 */
package app.derivation;

import android.os.Bundle;

import app.assets.settings.SavedStateBundleKt;

import androidx.navigation.NavArgs;

public final class DerivationTypePickerFragmentArgs implements NavArgs {

  public final int selectedTypeIndex;

  public DerivationTypePickerFragmentArgs(int selectedTypeIndex) {
    this.selectedTypeIndex = selectedTypeIndex;
  }

  public static DerivationTypePickerFragmentArgs fromBundle(Bundle bundle) {
    // The argument has no default value, so reading goes on only when the key check passes;
    // otherwise it throws IllegalArgumentException.
    if (!SavedStateBundleKt.containsKeyWithClassLoader(
        bundle, "bundle", DerivationTypePickerFragmentArgs.class, "selectedTypeIndex")) {
      throw new IllegalArgumentException("Required argument \"selectedTypeIndex\" is missing "
          + "and does not have an android:defaultValue");
    }
    int selectedTypeIndex = bundle.getInt("selectedTypeIndex");
    return new DerivationTypePickerFragmentArgs(selectedTypeIndex);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    DerivationTypePickerFragmentArgs that = (DerivationTypePickerFragmentArgs) object;
    // Only the index matters, so two args objects that both hold index 2 are equal.
    return selectedTypeIndex == that.selectedTypeIndex;
  }

  @Override
  public int hashCode() {
    // The index itself serves as the hash, consistent with equals, so index 3 hashes to 3.
    return selectedTypeIndex;
  }

  @Override
  public String toString() {
    return "DerivationTypePickerFragmentArgs(selectedTypeIndex=" + selectedTypeIndex + ")";
  }
}
