package app.swap2

import app.network.NetworkConfig
import app.quote.QuoteState
import retrofit2.HttpException
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import io.lanrerex.android.domain.usecases.swap.fusion.SwapFusionDisabledState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FusionErrorHandler(val viewModel: IxtaTorViewModel, val data: QuoteQueryData, val repo: NetworkConfig) {
    suspend operator fun invoke(collector: FlowCollector<QuoteState>, exception: Throwable) {
        // Only HttpException with 400 or 500 disables fusion; any other error clears the state. Every path
        // still falls back to fetchQuotes.
        viewModel.fusionDisabledState = if (exception is HttpException) {
            when (exception.code()) {
                400, 500 -> SwapFusionDisabledState.DISABLED
                else -> null
            }
        } else null

        return collector.emitAll(viewModel.fetchQuotes(data, repo))
    }
}
