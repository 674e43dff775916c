/*
 * Replaces a quote state with the stream of button states observed for it. Every item is emitted
 * into the given collector, while the upstream runs on Dispatchers.Default.
 */
package app.swap2

import app.quote.QuoteState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

internal class QuoteFlatMapTask(private val viewModel: IxtaTorViewModel) {

    suspend fun invoke(
        collector: FlowCollector<Any?>,
        quoteState: QuoteState
    ) {
        collector.emitAll(
            viewModel.swapSettingsSource.observeButtonState(quoteState)
                .flowOn(Dispatchers.Default)
        )
    }
}
