/*
 * Component contract that HiltFragment casts to once, to inject a WcStatusFragment.
 */
package app.walletconnect.status;

import io.lanrerex.android.presentation.ui.walletConnect.status.WcStatusFragment;

public interface FragmentInjector {

    void injectWcStatusFragment(WcStatusFragment wcStatusFragment);

}
