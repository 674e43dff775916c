/*
 * Hook that the fragment's generated component is cast to when injecting a confirm fragment.
 */
package app.walletconnect.confirm;

import io.lanrerex.android.presentation.ui.walletConnect.confirm.Wc2ConfirmFragment;

public interface ConfirmFragmentInjector {
    void injectFragment(Wc2ConfirmFragment fragment);
}
