/*
 * Holds the one required navigation argument of its destination and rebuilds it from a Bundle or a
 * SavedStateHandle. Both readers throw IllegalArgumentException when the key is absent, since no
 * default exists; equality and hashing depend only on the boolean flag.
 */
package app.wallets.inject;

import android.os.Bundle;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

public final class RecentlyDeletedWalletsFragmentArgs implements NavArgs {
  public final boolean isBackToSettingAvailable;

  public RecentlyDeletedWalletsFragmentArgs(boolean isBackToSettingAvailable) {
      super();
      this.isBackToSettingAvailable = isBackToSettingAvailable;
    }

  public static final RecentlyDeletedWalletsFragmentArgs fromBundle(Bundle bundle) {
      bundle.setClassLoader(RecentlyDeletedWalletsFragmentArgs.class.getClassLoader());
      // An absent key is an error rather than false; a present key is read with getBoolean.
      if (!bundle.containsKey("isBackToSettingAvailable")) {
        throw new IllegalArgumentException("Required argument \"isBackToSettingAvailable\" is missing and does not have an android:defaultValue");
      }
      else {
        boolean isBackToSettingAvailable;
        isBackToSettingAvailable = bundle.getBoolean("isBackToSettingAvailable");
        return new RecentlyDeletedWalletsFragmentArgs(isBackToSettingAvailable);
      }
    }

  public static RecentlyDeletedWalletsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
      if (!savedStateHandle.contains("isBackToSettingAvailable")) {
        throw new IllegalArgumentException("Required argument \"isBackToSettingAvailable\" is missing and does not have an android:defaultValue");
      }
      // The handle stores boxed values, so a key mapped to null passes the contains check and is
      // rejected on the next line instead of failing during unboxing.
      Boolean isBackToSettingAvailable = savedStateHandle.get("isBackToSettingAvailable");
      if (isBackToSettingAvailable == null) {
        throw new IllegalArgumentException("Argument \"isBackToSettingAvailable\" of type boolean does not support null values");
      }
      return new RecentlyDeletedWalletsFragmentArgs(isBackToSettingAvailable);
    }

  @Override
  public final boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (!(object instanceof RecentlyDeletedWalletsFragmentArgs)) {
        return false;
      }
      RecentlyDeletedWalletsFragmentArgs other = (RecentlyDeletedWalletsFragmentArgs) object;
      // The flag is the only state, so two args are equal exactly when their flags match.
      if (this.isBackToSettingAvailable != other.isBackToSettingAvailable) {
        return false;
      }
      return true;
    }

  @Override
  public final int hashCode() {
      // Same values as Boolean.hashCode: true gives 1231 and false gives 1237, so equal args
      // always hash alike.
      return this.isBackToSettingAvailable ? 1231 : 1237;
    }

  @Override
  public final String toString() {
      return "RecentlyDeletedWalletsFragmentArgs(isBackToSettingAvailable=" + this.isBackToSettingAvailable + ')';
    }
}
