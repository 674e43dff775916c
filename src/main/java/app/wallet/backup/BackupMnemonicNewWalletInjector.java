/*
 * Injection entry point the new-wallet mnemonic base calls once while attaching.
 */
package app.wallet.backup;

import io.lanrerex.android.presentation.ui.newWallet.generate.BackupMnemonicNewWalletFragment;

public interface BackupMnemonicNewWalletInjector {
    void injectBackupMnemonicNewWalletFragment(BackupMnemonicNewWalletFragment fragment);
}
