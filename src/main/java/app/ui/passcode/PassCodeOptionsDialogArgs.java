/*
 * Typed navigation arguments for the passcode options dialog, carrying one required integer mode
 * read from a Bundle or a SavedStateHandle. Both readers throw IllegalArgumentException when mode
 * is absent. Equality, hashing and toString depend only on mode.
 */
package app.ui.passcode;

import androidx.lifecycle.SavedStateHandle;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.assets.settings.SavedStateBundleKt;


public final class PassCodeOptionsDialogArgs implements NavArgs {
    public final int mode;

    public PassCodeOptionsDialogArgs(int mode) {
        this.mode = mode;
    }

    public static final PassCodeOptionsDialogArgs fromBundle(Bundle bundle) {
        // The key check comes first because Bundle.getInt returns 0 for a missing key, which would
        // be indistinguishable from a real mode of 0.
        if (!SavedStateBundleKt.containsKeyWithClassLoader(bundle, "bundle", PassCodeOptionsDialogArgs.class, "mode")) {
            throw new IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue");
        }
        return new PassCodeOptionsDialogArgs(bundle.getInt("mode"));
    }

    public static PassCodeOptionsDialogArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        // Reading a boxed Integer makes a missing key show up as null; unboxing happens only after
        // the null check.
        Integer mode = savedStateHandle.get("mode");
        if (mode == null) {
            throw new IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue");
        }
        return new PassCodeOptionsDialogArgs(mode);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof PassCodeOptionsDialogArgs) && this.mode == ((PassCodeOptionsDialogArgs) other).mode;
    }

    @Override
    public final int hashCode() {
        // Using mode itself as the hash keeps it consistent with equals, which compares only mode;
        // mode 3 hashes to 3.
        return this.mode;
    }

    @Override
    public final String toString() {
        return "PassCodeOptionsDialogArgs(mode=" + this.mode + ")";
    }
}
