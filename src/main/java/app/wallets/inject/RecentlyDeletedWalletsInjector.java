/*
 * Holds one method, called once per fragment by RecentlyDeletedWalletsFragmentBase on first attach
 * after casting its component.
 */
package app.wallets.inject;

import io.lanrerex.android.presentation.ui.settings.wallets.RecentlyDeletedWalletsFragment;

public interface RecentlyDeletedWalletsInjector {
  void injectRecentlyDeletedWalletsFragment(
      RecentlyDeletedWalletsFragment recentlyDeletedWalletsFragment);
}
