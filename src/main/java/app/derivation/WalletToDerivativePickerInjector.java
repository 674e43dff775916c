/*
 * Injection entry point the fragment component uses for WalletToDerivativePickerFragment.
 */
package app.derivation;

import io.lanrerex.android.presentation.ui.newWallet.derivation.WalletToDerivativePickerFragment;

public interface WalletToDerivativePickerInjector {

  void inject(WalletToDerivativePickerFragment walletToDerivativePickerFragment);
}
