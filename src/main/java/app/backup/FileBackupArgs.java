/*
 * Navigation argument holder carrying one required AnalyticsEvent.Screen under the key
 * "fromScreen". It can be rebuilt from a Bundle or from a SavedStateHandle. Both factories throw
 * IllegalArgumentException when the value is absent or null. Equality and hashing depend only on
 * that screen.
 */
package app.backup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import app.assets.settings.SavedStateBundleKt;
import androidx.navigation.NavArgs;

import io.lanrerex.android.analytics.AnalyticsEvent;

import java.io.Serializable;

public final class FileBackupArgs implements NavArgs {
    @NonNull
    public final AnalyticsEvent.Screen fromScreen;

    public FileBackupArgs(@NonNull AnalyticsEvent.Screen fromScreen) {
        this.fromScreen = fromScreen;
    }

    @NonNull
    public static FileBackupArgs fromBundle(@NonNull Bundle bundle) {
        // The key check runs first, so a missing argument is reported apart from one stored as
        // null, which is caught further down.
        if (!SavedStateBundleKt.containsKeyWithClassLoader(
                bundle, "bundle", FileBackupArgs.class, "fromScreen"
        )) {
            throw new IllegalArgumentException(
                    "Required argument \"fromScreen\" is missing and does not have an " +
                    "android:defaultValue");
        }
        AnalyticsEvent.Screen fromScreen;
        // Both tests look at a type fixed at compile time, so every call takes the same branch.
        if (Parcelable.class.isAssignableFrom(AnalyticsEvent.Screen.class) ||
            Serializable.class.isAssignableFrom(AnalyticsEvent.Screen.class)) {
            // Bundle.get returns Object, so this cast throws ClassCastException if a value of
            // another type sits under the key.
            fromScreen = (AnalyticsEvent.Screen) bundle.get("fromScreen");
        } else {
            throw new UnsupportedOperationException(
                    AnalyticsEvent.Screen.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum."
            );
        }
        if (fromScreen == null) {
            throw new IllegalArgumentException(
                    "Argument \"fromScreen\" is marked as non-null but was passed a null " +
                    "value."
            );
        }
        return new FileBackupArgs(fromScreen);
    }

    @NonNull
    public static FileBackupArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        // SavedStateHandle.get yields null both for an absent key and for a stored null, so one
        // check covers both.
        AnalyticsEvent.Screen fromScreen = savedStateHandle.get("fromScreen");
        if (fromScreen == null) {
            throw new IllegalArgumentException(
                    "Required argument \"fromScreen\" is missing or null");
        }
        return new FileBackupArgs(fromScreen);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FileBackupArgs)) {
            return false;
        }
        FileBackupArgs that = (FileBackupArgs) object;
        // Reference comparison: two instances are equal only when they hold the same Screen
        // object.
        return fromScreen == that.fromScreen;
    }

    @Override
    public int hashCode() {
        return fromScreen.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return "BackupDialogArgs(" +
                "fromScreen=" + fromScreen +
                ")";
    }
}
