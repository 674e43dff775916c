/*
 * Typed navigation argument naming the analytics screen the wallet-to-derivative picker was opened
 * from, read from a Bundle with strict checks.
 */
package app.derivation;

import android.os.Bundle;
import android.os.Parcelable;

import app.assets.settings.SavedStateBundleKt;

import io.lanrerex.android.analytics.AnalyticsEvent;

import java.io.Serializable;
import androidx.navigation.NavArgs;

public final class WalletToDerivativePickerFragmentArgs implements NavArgs {

  public final AnalyticsEvent.Screen fromScreen;

  public WalletToDerivativePickerFragmentArgs(AnalyticsEvent.Screen fromScreen) {
    this.fromScreen = fromScreen;
  }

  public static WalletToDerivativePickerFragmentArgs fromBundle(Bundle bundle) {
    // Three checks run in order: the key must exist, the Screen type must be Parcelable or
    // Serializable, and the value must be non-null; each failure throws.
    if (!SavedStateBundleKt.containsKeyWithClassLoader(bundle, "bundle",
        WalletToDerivativePickerFragmentArgs.class, "fromScreen")) {
      throw new IllegalArgumentException("Required argument \"fromScreen\" is missing and does"
          + " not have an android:defaultValue");
    }
    if (!Parcelable.class.isAssignableFrom(AnalyticsEvent.Screen.class)
        && !Serializable.class.isAssignableFrom(AnalyticsEvent.Screen.class)) {
      throw new UnsupportedOperationException(AnalyticsEvent.Screen.class.getName() + " must"
          + " implement Parcelable or Serializable or must be an Enum.");
    }
    // The raw Bundle value is cast to Screen, so a value of another type throws
    // ClassCastException.
    AnalyticsEvent.Screen fromScreen = (AnalyticsEvent.Screen) bundle.get("fromScreen");
    if (fromScreen == null) {
      throw new IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but"
          + " was passed a null value.");
    }
    return new WalletToDerivativePickerFragmentArgs(fromScreen);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    WalletToDerivativePickerFragmentArgs that = (WalletToDerivativePickerFragmentArgs) object;
    // Screens are compared with ==, by identity.
    return fromScreen == that.fromScreen;
  }

  @Override
  public int hashCode() {
    // fromScreen must be non-null here, as fromBundle ensures; a null passed to the constructor
    // makes this throw NullPointerException.
    return fromScreen.hashCode();
  }

  @Override
  public String toString() {
    return "WalletToDerivativePickerFragmentArgs(fromScreen=" + fromScreen + ")";
  }
}
