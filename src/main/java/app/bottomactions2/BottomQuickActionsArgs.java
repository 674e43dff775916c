/*
 * Typed navigation arguments holding one required int. They are built either from a fragment's
 * argument Bundle or from a view model's SavedStateHandle, and both factories throw
 * IllegalArgumentException when currentBottomId is absent.
 */
package app.bottomactions2;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.assets.settings.SavedStateBundleKt;


/**
 * Navigation arguments of the bottom quick actions dialog.
 */
public final class BottomQuickActionsArgs implements NavArgs {
    // id of the current selected bottom navigation
    public final int currentBottomId;

    public BottomQuickActionsArgs(int currentBottomId) {
        this.currentBottomId = currentBottomId;
    }

    public static final BottomQuickActionsArgs fromBundle(Bundle bundle) {
        // The key is checked before reading, because getInt returns 0 for a missing entry and
        // would hide the error.
        if (!SavedStateBundleKt.containsKeyWithClassLoader(bundle, "bundle", BottomQuickActionsArgs.class, "currentBottomId")) {
            throw new IllegalArgumentException("Required argument \"currentBottomId\" is missing and does not have an android:defaultValue");
        } else {
            int currentBottomId = bundle.getInt("currentBottomId");
            return new BottomQuickActionsArgs(currentBottomId);
        }
    }

    /**
     * Builds the args from the saved state of the dialog's view model; the key is required.
     */
    public static final BottomQuickActionsArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        // get returns null for a missing key; checking it here turns what would be an unboxing
        // NullPointerException into the same IllegalArgumentException that fromBundle throws.
        Integer currentBottomId = savedStateHandle.get("currentBottomId");
        if (currentBottomId == null) {
            throw new IllegalArgumentException("Required argument \"currentBottomId\" is missing and does not have an android:defaultValue");
        }
        return new BottomQuickActionsArgs(currentBottomId);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BottomQuickActionsArgs)) {
            return false;
        } else {
            BottomQuickActionsArgs otherArgs = (BottomQuickActionsArgs) other;
            // Equality depends only on the id, so two args built with 3 are equal.
            return this.currentBottomId == otherArgs.currentBottomId;
        }
    }

    @Override
    public final int hashCode() {
        // The id itself is the hash, so 7 hashes to 7, which stays consistent with equals.
        return this.currentBottomId;
    }

    @Override
    public final String toString() {
        return "BottomQuickActionsDialogArgs(currentBottomId=" + this.currentBottomId + ")";
    }
}
