/*
 * Injection entry point, reached by casting the Hilt component, for BuyDisclaimerFragment.
 */
package app.brileria.ui;

import io.lanrerex.android.presentation.ui.brileria.BuyDisclaimerFragment;

public interface BuyDisclaimerInjector {
    void injectBuyDisclaimer(BuyDisclaimerFragment buyDisclaimer);
}
