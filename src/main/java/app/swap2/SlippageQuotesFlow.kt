/*
 * Produces slippage label strings for the current quote. It needs the view model's quote query and
 * a swap gas fee. It feeds both into the quote source's slippage flow, and SlippageQuoteStateFlow
 * turns each value into a label.
 */
package app.swap2

import app.quote.ClassicQuoteItem
import app.quote.FusionQuoteItem
import app.quote.QuoteState
import app.settings4.GasSettingsMode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import app.gas.GasScope

suspend fun FlowCollector<String>.collectSlippageQuotes(
    viewModel: IxtaTorViewModel,
    state: GasSettingsMode,
    quoteState: QuoteState,
) {
    val queryData = viewModel.quoteQuery
    // With no query, an empty flow is emitted, so the collector gets nothing.
    if (queryData == null) {
        emitAll(emptyFlow())
        return
    }
    val quoteSource = viewModel.quoteSource
    // If no gas fee is available, the function returns with nothing emitted.
    val gasFee = viewModel.gasPriceUseCase.getGasFee(GasScope.SWAP, viewModel.appSettingsRepository.getNetworkConfig())
        ?: return
    val quoteId = (quoteState as? ClassicQuoteItem)?.id?.toString()
    val fusionQuoteId = (quoteState as? FusionQuoteItem)?.rawFusionQuote?.value
    emitAll(
        SlippageQuoteStateFlow(
            quoteSource.slippageFlow(state, queryData, gasFee, (quoteState as? ClassicQuoteItem)?.rawQuote?.toTokenAmount, null),
            viewModel,
            state,
        ).catch { emitSlippageStatus(state) } // on failure fall back to the gas mode's name
    )
}
