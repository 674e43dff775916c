package app.web3.browser;

import io.lanrerex.android.presentation.ui.web3.browser.Web3ConfirmFragment;

/**
 * Injection hook that HiltWeb3ConfirmFragment calls once on attach to fill a Web3ConfirmFragment's
 * dependencies.
 */
public interface Web3ConfirmInjector {
    void injectConfirmFragment(Web3ConfirmFragment fragment);
}
