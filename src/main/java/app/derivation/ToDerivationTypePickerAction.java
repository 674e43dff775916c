/*
 * Navigation action to the derivation type picker that carries the selected type index.
 */
package app.derivation;

import android.os.Bundle;

import io.lanrerex.android.R;

import androidx.navigation.NavDirections;

public final class ToDerivationTypePickerAction implements NavDirections {

  public final int selectedTypeIndex;

  public ToDerivationTypePickerAction(int selectedTypeIndex) {
    this.selectedTypeIndex = selectedTypeIndex;
  }

  @Override
  public int getActionId() {
    // Together with getArguments, this tells the NavController which action to run and with what
    // bundle.
    return R.id.toDerivationTypePicker;
  }

  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Stored under the key that DerivationTypePickerFragmentArgs.fromBundle reads, so index 2
    // arrives there as selectedTypeIndex 2.
    __result.putInt("selectedTypeIndex", this.selectedTypeIndex);
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ToDerivationTypePickerAction that = (ToDerivationTypePickerAction) object;
    // Equality and hash depend only on the index, as in the args class.
    return selectedTypeIndex == that.selectedTypeIndex;
  }

  @Override
  public int hashCode() {
    return selectedTypeIndex;
  }

  @Override
  public String toString() {
    return "ToDerivationTypePicker(selectedTypeIndex=" + selectedTypeIndex + ")";
  }
}
