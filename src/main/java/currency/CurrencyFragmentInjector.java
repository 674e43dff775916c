package currency;

import io.lanrerex.android.presentation.ui.settings.currency.CurrencyFragment;

/**
 * The fragment component implements this; CurrencyBaseFragment casts to it to inject.
 */
public interface CurrencyFragmentInjector {
    void injectCurrencyFragment(CurrencyFragment currencyFragment);
}
