package app.addwallet.ui;

import io.lanrerex.android.feature.add_new_wallet.impl.entry_point.AddWalletEntryPointFragment;

/**
 * Injects dependencies into the concrete AddWalletEntryPointFragment.
 */
public interface AddWalletEntryPointInjector {
  void injectAddWalletEntryPointFragment(AddWalletEntryPointFragment entryPointFragment);
}
