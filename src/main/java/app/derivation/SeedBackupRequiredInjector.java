/*
 * Declares the injection entry point for a SeedBackupRequiredFragment instance.
 */
package app.derivation;

import io.lanrerex.android.presentation.ui.newWallet.derivation.SeedBackupRequiredFragment;

public interface SeedBackupRequiredInjector {

  void inject(SeedBackupRequiredFragment seedBackupRequiredFragment);
}
