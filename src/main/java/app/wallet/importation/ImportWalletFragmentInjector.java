/*
 * Declares the method that the import fragment's component uses to inject its members.
 */
package app.wallet.importation;

import io.lanrerex.android.presentation.ui.newWallet.importation.ImportWalletFragment;

public interface ImportWalletFragmentInjector {

    void inject(ImportWalletFragment injectedFragment);
}
