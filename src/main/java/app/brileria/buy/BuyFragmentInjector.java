/*
 * Hilt entry point through which the buy fragment receives its injected dependencies.
 */
package app.brileria.buy;

import io.lanrerex.android.presentation.ui.brileria.token.quote.BuyFragment;

public interface BuyFragmentInjector {
    void injectBuyFragment(BuyFragment buyFragment);
}
