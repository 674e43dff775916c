/*
 * Injection entry point that HiltLedgerStateFragment casts its generated component to.
 */
package app.ledger.bluetooth;

import io.lanrerex.android.presentation.ui.ledger.LedgerStateFragment;

public interface LedgerStateFragmentInjector {
    void injectLedgerStateFragment(LedgerStateFragment ledgerStateFragment);
}
