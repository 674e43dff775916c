package walletsbanner;

import io.lanrerex.android.presentation.ui.wallets.banner.FullScreenWebViewFragment;

/**
 * Injects dependencies into a FullScreenWebViewFragment.
 */
public interface WalletsBannerInjector {

    void injectFullScreenWebViewFragment(FullScreenWebViewFragment fullScreenWebViewFragment);
}
