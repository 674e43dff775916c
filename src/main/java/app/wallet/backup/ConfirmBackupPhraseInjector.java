/*
 * Injection entry point the confirm-phrase base calls once while attaching.
 */
package app.wallet.backup;

import io.lanrerex.android.presentation.ui.newWallet.generate.ConfirmBackupPhraseFragment;

public interface ConfirmBackupPhraseInjector {
    void injectConfirmBackupPhraseFragment(ConfirmBackupPhraseFragment fragment);
}
