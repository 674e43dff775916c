/*
 * Navigation direction to the type picker, carrying the ordinal of the currently chosen type as
 * its only argument.
 */
package history3;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.lanrerex.android.R;

public final class ToTypePickerAction implements NavDirections {
    public final int currentTypeOrdinal;

    public ToTypePickerAction(int currentTypeOrdinal) {
        this.currentTypeOrdinal = currentTypeOrdinal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToTypePickerAction)) {
            return false;
        }
        // Equality rests on the ordinal alone, so two actions for the same type compare equal.
        return this.currentTypeOrdinal == ((ToTypePickerAction) obj).currentTypeOrdinal;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.toTypePicker;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A new Bundle is built on each call; the key is the name under which the destination
        // reads the ordinal.
        bundle.putInt("currentTypeOrdinal", this.currentTypeOrdinal);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Using the ordinal as the hash keeps hashCode consistent with equals.
        return this.currentTypeOrdinal;
    }

    @Override
    public final String toString() {
        return "ToTypePicker(currentTypeOrdinal=" + this.currentTypeOrdinal + ")";
    }
}
