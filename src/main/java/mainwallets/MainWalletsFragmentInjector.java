package mainwallets;

import io.lanrerex.android.presentation.ui.wallets.MainWalletsFragment;

/**
 * Injects dependencies into the concrete MainWalletsFragment.
 */
public interface MainWalletsFragmentInjector {
  void injectMainWalletsFragment(MainWalletsFragment mainWalletsFragment);
}
