/*
 * Component contract that injects dependencies into a SuccessCreatedWalletFragment.
 */
package newwallet;

import io.lanrerex.android.presentation.ui.newWallet.SuccessCreatedWalletFragment;

public interface WalletFragmentInjector {
    void injectFragment(SuccessCreatedWalletFragment fragment);
}
