/*
 * Navigation directions to the type picker destination. It carries the current type's ordinal as
 * its only argument, and two instances are equal when their ordinals match.
 */
package app.filters;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.lanrerex.android.R;

import runnables.StringFormatter;

public final class ToTypePickerAction implements NavDirections {
    public final int currentTypeOrdinal;

    public ToTypePickerAction(int currentTypeOrdinal) {
        this.currentTypeOrdinal = currentTypeOrdinal;
    }

    @Override
    public int getActionId() {
        return R.id.toTypePicker;
    }

    @Override
    public Bundle getArguments() {
        // A new bundle each call. For example, ordinal 2 gives a bundle holding currentTypeOrdinal
        // = 2 under the key the destination reads.
        Bundle result = new Bundle();
        result.putInt("currentTypeOrdinal", this.currentTypeOrdinal);
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToTypePickerAction that = (ToTypePickerAction) object;
        return currentTypeOrdinal == that.currentTypeOrdinal;
    }

    @Override
    public int hashCode() {
        // The ordinal is its own hash, which keeps it consistent with equals: equal ordinals give
        // equal hashes.
        return currentTypeOrdinal;
    }

    @Override
    public String toString() {
        // Builds the text from the prefix, the ordinal and a closing parenthesis through
        // StringFormatter.format.
        return StringFormatter.format(new StringBuilder("ToTypePicker(currentTypeOrdinal="), currentTypeOrdinal, ")");
    }
}
