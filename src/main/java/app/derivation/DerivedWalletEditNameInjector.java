/*
 * Declares how the fragment component injects a DerivedWalletEditNameFragment.
 */
package app.derivation;

import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivedWalletEditNameFragment;

public interface DerivedWalletEditNameInjector {

  void inject(DerivedWalletEditNameFragment derivedWalletEditNameFragment);
}
