package app.analytics2

import currency.Currency

/**
 * Refreshes the stored prices, in the app currency, of the given tokens (chain id to addresses).
 */
internal class TokenPricesRefresher(
    private val viewModel: PollingViewModel,
    private val currency: Currency,
    private val groupedItems: Map<Int, List<String>>,
) {
    suspend fun run() {
        viewModel.tokensPricesRepository.saveAssignments(
            currency = currency,
            assignments = groupedItems
        )
    }
}
