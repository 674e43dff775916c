package app.wallet.ui;

import io.lanrerex.android.presentation.ui.settings.edit.EditWalletFragment;

/**
 * Injection entry point, reached by casting the Hilt component, for EditWalletFragment.
 */
public interface EditWalletInjector {
    void injectEditWallet(EditWalletFragment editWalletFragment);
}
