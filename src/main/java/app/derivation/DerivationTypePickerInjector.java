/*
 * Lets the fragment component inject a DerivationTypePickerFragment's dependencies.
 */
package app.derivation;

import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationTypePickerFragment;

public interface DerivationTypePickerInjector {

  void inject(DerivationTypePickerFragment derivationTypePickerFragment);
}
