/*
 * Backs a screen where the user picks a display currency. Construction builds items for every
 * Currency and publishes the default order through results. Search text passed to
 * onSearchQueryChanged goes through a debounced flow that filters the same items by title.
 * Choosing a currency refreshes prices, saves the setting, logs analytics, sends a result and
 * navigates back, all in that order within one coroutine.
 */
package settings.currency

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapters.SelectItem
import app.base.BaseViewModel
import app.common.ext.getDimension2
import currency.Currency
import app.drawable.IconInfo
import app.portfolio4.PortfolioRepository
import app.settings3.AppSettingsRepository
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Locale

class CurrencyViewModel(
    private val application: Application,
    private val appSettingsRepository: AppSettingsRepository,
    private val tokensPricesRepository: PortfolioRepository,
    private val analytics: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * This is resolved on first use. toItem needs it for every icon, so it is first read while
     * currencyItems is built during construction.
     */
    private val textSize by lazy {
        application.getDimension2(R.dimen.text_regular_16)
    }
    /**
     * The value starts at null, and filterNotNull drops it, so no search runs until the first
     * query arrives.
     */
    private val searchQuery = MutableStateFlow<String?>(null)

    private val mutableResults = MutableLiveData<List<SelectItem>>()
    val results: LiveData<List<SelectItem>> = mutableResults

    private val currencies = Currency.values().toList()

    /**
     * This is read once at construction, and each item's selected flag compares against this
     * snapshot.
     */
    val selectedCurrency = appSettingsRepository.currency

    /**
     * Search results come from this list, which follows the order of Currency.values(); matches
     * are sorted by title afterwards.
     */
    private val currencyItems = ArrayList(currencies.map { it.toItem() })

    /**
     * The full list is published immediately. After that, a query is handled only after 300 ms
     * without another change, and a repeat of the previous text is ignored.
     */
    init {
        updateItems()

        searchQuery
            .filterNotNull()
            .debounce(300L)
            .distinctUntilChanged()
            .onEach { query ->
                if (query.isNullOrBlank()) {
                    // A blank query, for example after the field is cleared, restores the default
                    // order: USD, EUR, then the rest by code.
                    updateItems()
                } else {
                    // This is a case-insensitive substring match on the title, which holds both
                    // the uppercase code and the localized name, so "eur" matches the EUR entry.
                    currencyItems.filter { it.title.contains(other = query, ignoreCase = true) }
                        .sortedBy { it.title }
                        .also { mutableResults.value = it }
                }
            }.launchIn(viewModelScope)
    }

    fun onItemSelected(currency: Currency) = viewModelScope.launch {
        // Prices are refreshed before the new currency is stored; sendResult then reports the
        // change under "currency_screen" before the screen closes.
        tokensPricesRepository.refresh()
        appSettingsRepository.currency = currency
        analytics.track(AnalyticsEvent.CurrencyChanged(currency.code))
        sendResult("currency_screen", bundleOf("currency_changed" to true))
        navigateBack()
    }

    fun onSearchQueryChanged(query: String) {
        searchQuery.value = query
    }

    private fun Currency.toItem() = SelectItem(
        itemId = code.hashCode(),
        icon = IconInfo(application, iconRes, textSize),
        title = String.format(
            Locale.getDefault(),
            "%s \u2014 %s",
            code.uppercase(Locale.ROOT),
            application.getString(nameRes)
        ),
        selected = this == selectedCurrency
    )

    // USD and EUR always lead the list, the rest follow sorted by code
    private fun updateItems() {
        // USD and EUR are removed first so that they do not appear twice after being inserted at
        // positions 0 and 1.
        val storedCurrencies = currencies.filterNot { it == Currency.USD || it == Currency.EUR }
            .sortedWith(CurrencyComparator()).toMutableList()
            .apply {
                add(0, Currency.USD)
                add(1, Currency.EUR)
            }
        mutableResults.value = storedCurrencies.map { it.toItem() }
    }

    private class CurrencyComparator : Comparator<Currency> {
        /**
         * This uses plain String compareTo, which orders by character code and so is
         * case-sensitive.
         */
        override fun compare(first: Currency, second: Currency) =
            first.code.compareTo(second.code)
    }
}
