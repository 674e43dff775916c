/*
 * Injection entry point the backup-success base calls once while attaching.
 */
package app.wallet.backup;

import io.lanrerex.android.presentation.ui.newWallet.generate.SuccessBackUpPhraseFragment;

public interface SuccessBackUpPhraseInjector {
    void injectSuccessBackUpPhraseFragment(SuccessBackUpPhraseFragment fragment);
}
