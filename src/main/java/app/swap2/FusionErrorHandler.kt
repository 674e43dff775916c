package app.swap2

import app.network.NetworkConfig
import app.quote.QuoteState
import dg0.o_2
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import io.lanrerex.android.domain.usecases.swap.fusion.SwapFusionDisabledState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FusionErrorHandler(val viewModel: IxtaTorViewModel, val data: QuoteQueryData, val repo: NetworkConfig) :
    suspend FlowCollector<QuoteState>.(Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<QuoteState>, exception: Throwable) {
        // Only o_2 with 400 or 500 disables fusion; any other error clears the state. Every path
        // still falls back to fetchQuotes.
        viewModel.fusionDisabledState = if (exception is o_2) {
            when (exception.e) {
                400, 500 -> SwapFusionDisabledState.DISABLED
                else -> null
            }
        } else null

        return collector.emitAll(viewModel.fetchQuotes(data, repo))
    }
}
