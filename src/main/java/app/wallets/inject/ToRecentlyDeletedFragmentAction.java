/*
 * Navigation direction that carries one boolean argument to its destination. getArguments stores
 * it under the key that RecentlyDeletedWalletsFragmentArgs.fromBundle requires, so a fragment
 * reached through this action can read its args without the missing-key error.
 */
package app.wallets.inject;

import android.os.Bundle;

import io.lanrerex.android.R;
import androidx.navigation.NavDirections;

public final class ToRecentlyDeletedFragmentAction implements NavDirections {
  public final boolean isBackToSettingAvailable;

  public ToRecentlyDeletedFragmentAction(boolean isBackToSettingAvailable) {
    this.isBackToSettingAvailable = isBackToSettingAvailable;
  }

  @Override
  public final boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (!(object instanceof ToRecentlyDeletedFragmentAction)) {
        return false;
      }
      ToRecentlyDeletedFragmentAction other = (ToRecentlyDeletedFragmentAction)object;
      if (isBackToSettingAvailable != other.isBackToSettingAvailable) {
        return false;
      }
      return true;
    }

  @Override
  public final int getActionId() {
    // The resource id of the action; the navigation graph in use must define it for navigation
    // with this direction to succeed.
    return R.id.toRecentlyDeletedFragment;
  }

  @Override
  public final Bundle getArguments() {
    Bundle bundle = new Bundle();
    bundle.putBoolean("isBackToSettingAvailable", isBackToSettingAvailable);
    return bundle;
  }

  @Override
  public final int hashCode() {
    // Matches Boolean.hashCode, e.g. true gives 1231, so equal actions hash alike.
    return isBackToSettingAvailable ? 1231 : 1237;
  }

  @Override
  public final String toString() {
    return "ToRecentlyDeletedFragment(isBackToSettingAvailable=" + isBackToSettingAvailable + ")";
  }
}
