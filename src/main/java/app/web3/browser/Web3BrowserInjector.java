package app.web3.browser;

import io.lanrerex.android.presentation.ui.web3.browser.Web3BrowserFragment;

/**
 * Injection hook that HiltWeb3BrowserFragment calls on its first attach to fill a
 * Web3BrowserFragment's dependencies.
 */
public interface Web3BrowserInjector {
    void injectBrowserFragment(Web3BrowserFragment fragment);
}
