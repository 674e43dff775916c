/*
 * Navigation arguments for LedgerStateFragment, holding one AnalyticsEvent.Screen read from the
 * "fromScreen" bundle key. fromBundle rejects a missing or null value, and two instances are equal
 * only when they hold the same Screen instance.
 */
package app.ledger.bluetooth;

import android.os.Bundle;
import android.os.Parcelable;

import app.assets.settings.SavedStateBundleKt;
import app.navigation.args.NavArgs;

import io.lanrerex.android.analytics.AnalyticsEvent;

import java.io.Serializable;

public final class LedgerStateFragmentArgs implements NavArgs {
    public final AnalyticsEvent.Screen screen;

    public LedgerStateFragmentArgs(AnalyticsEvent.Screen screen) {
        this.screen = screen;
    }

    /**
     * Throws IllegalArgumentException when the key is absent or maps to null.
     */
    public static final LedgerStateFragmentArgs fromBundle(Bundle bundle) {
        // The key check runs first so a missing argument gets a different message from a null one.
        if (!SavedStateBundleKt.containsKeyWithClassLoader(bundle, "bundle", LedgerStateFragmentArgs.class, "fromScreen")) {
            throw new IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(AnalyticsEvent.Screen.class) || Serializable.class.isAssignableFrom(AnalyticsEvent.Screen.class)) {
            AnalyticsEvent.Screen screen = (AnalyticsEvent.Screen) bundle.get("fromScreen");
            if (screen != null) {
                return new LedgerStateFragmentArgs(screen);
            }
            throw new IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(AnalyticsEvent.Screen.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LedgerStateFragmentArgs)) {
            return false;
        }
        // Reference comparison, not equals, so two args holding distinct but equal Screen objects
        // differ.
        return this.screen == ((LedgerStateFragmentArgs) obj).screen;
    }

    @Override
    public final int hashCode() {
        // Delegates to the screen, so args that compare equal share a hash.
        return this.screen.hashCode();
    }

    @Override
    public final String toString() {
        return "LedgerStateFragmentArgs(fromScreen=" + this.screen + ")";
    }
}
