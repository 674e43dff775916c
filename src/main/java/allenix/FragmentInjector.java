/*
 * Declares the single method Hilt calls to inject dependencies into WcAlleNixFragment.
 */
package allenix;

import io.lanrerex.android.presentation.ui.walletConnect.connect_approve.WcAlleNixFragment;

public interface FragmentInjector {
    void injectFragment(WcAlleNixFragment fragment);
}
