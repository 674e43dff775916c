/*
 * Entry point through which the fragment component injects a DerivationFragment.
 */
package app.derivation;

import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationFragment;

public interface DerivationInjector {

  void inject(DerivationFragment derivationFragment);
}
