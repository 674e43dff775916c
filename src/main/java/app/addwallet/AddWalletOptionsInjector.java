/*
 * Injection entry point that AddWalletOptionsDialogBase casts its component to.
 */
package app.addwallet;

import io.lanrerex.android.feature.add_new_wallet.impl.options.AddWalletOptionsDialog;

public interface AddWalletOptionsInjector {
  void inject(AddWalletOptionsDialog addWalletOptionsDialog);
}
