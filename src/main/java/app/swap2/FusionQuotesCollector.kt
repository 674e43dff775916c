/*
 * Reacts to one fusion quote. If the raw fusion quote is not suggested, fusionDisabledState
 * becomes WARNING and the collector switches to fetchQuotes for the same query and network. A
 * suggested quote clears the state and is emitted again unchanged.
 */
package app.swap2

import app.network.NetworkConfig
import app.quote.FusionQuoteItem
import app.quote.QuoteState
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import io.lanrerex.android.domain.usecases.swap.fusion.SwapFusionDisabledState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class FusionQuotesCollector(val viewModel: IxtaTorViewModel, val data: QuoteQueryData, val repo: NetworkConfig) {
    suspend operator fun invoke(collector: FlowCollector<QuoteState>, value: QuoteState) {
        // Any other QuoteState subtype throws ClassCastException here.
        val fusionQuote: FusionQuoteItem = value as FusionQuoteItem
        viewModel.fusionDisabledState = if (fusionQuote.rawFusionQuote.suggested.not()) {
                SwapFusionDisabledState.WARNING
            } else null
        return collector.emitAll(if (viewModel.fusionDisabledState != null) viewModel.fetchQuotes(data, repo) else flowOf(value))
    }
}
