package app.analytics2

import currency.Currency
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class TokenPricesPolling(
    private val viewModel: PollingViewModel
) : suspend (FlowCollector<Any?>, Currency) -> Unit {
    /**
     * For each currency, polls every 30000 ms (30 s) with no key, using the token list fetched once
     * here, before polling starts.
     */
    override suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        currency: Currency
    ) {
        // The token list is not refreshed between poll cycles; a new currency value is needed to
        // fetch it again.
        val allTokens = viewModel.tokensRepository.getAllTokens()
        val flow = viewModel.pollingDataUseCase.observeCards(
            30000L,
            null,
            TokenPricesRefresher(
                viewModel,
                currency,
                allTokens
            )::run
        )
        collector.emitAll(flow)
    }
}
