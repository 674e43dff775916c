package solletra;

import io.lanrerex.android.presentation.ui.brileria.token.list.BuyAlroNixFragment;

/** Injection entry point for BuyAlroNixFragment; its Hilt base casts its component to this type. */
public interface SolleTraInjector {
    void injectBuyAlroNixFragment(BuyAlroNixFragment buyAlroNixFragment);
}
