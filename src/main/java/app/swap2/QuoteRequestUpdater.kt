/*
 * Loads quotes for one query into the view model: posts a loading state, records why fusion may be
 * unavailable, then collects either the fusion quote stream, wrapped with retry and error
 * handling, or the classic fetch, filtering each quote through a replacement rule.
 */
package app.swap2

import app.network.NetworkConfig
import app.quote.ClassicQuoteItem
import app.quote.FusionQuoteItem
import app.quote.QuoteState
import app.swap.LoadingState
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import io.lanrerex.android.domain.usecases.swap.fusion.SwapFusionDisabledState
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformLatest

class QuoteRequestUpdater(
    private val network: NetworkConfig,
    private val queryData: QuoteQueryData,
    private val viewModel: IxtaTorViewModel
) {
    suspend operator fun invoke() {
        viewModel.buttonState.postValue(LoadingState)

        // Network support is checked first, so a network without fusion reports
        // NETWORK_NOT_SUPPORTED even when the from token is native.
        val disabled = when {
            !network.fusionConfig.enabled -> SwapFusionDisabledState.NETWORK_NOT_SUPPORTED
            network.nativeToken.address == queryData.fromTokenAddress -> SwapFusionDisabledState.NATIVE_TOKEN
            else -> null
        }
        // Stored before the check below, which reads it back from the view model.
        viewModel.fusionDisabledState = disabled

        val source = if (queryData.isFusionSettingEnabled && viewModel.fusionDisabledState == null) {
            // transformLatest cancels the handler for an older quote once a newer one arrives;
            // catch sits after retryWhen, so it only sees errors that retrying gave up on.
            viewModel.swapQuoteSource.observeQuotes(
                queryData,
                network,
                null,
                false
            )
                .transformLatest<QuoteState, QuoteState> { FusionQuotesCollector(viewModel, queryData, network)(this, it) }
                .retryWhen { cause, attempt -> FusionRetryPredicate()(this, cause, attempt) }
                .catch { FusionErrorHandler(viewModel, queryData, network)(this, it) }
        } else {
            viewModel.fetchQuotes(
                queryData,
                network
            )
        }

        source.collect(
            QuoteStateCollector(viewModel)
        )
    }

    private class QuoteStateCollector(
        private val viewModel: IxtaTorViewModel
    ) : FlowCollector<QuoteState> {

        // A quote of the same kind replaces the shown one only when it is newer
        // or, for classic quotes, offers a larger amount.
        override suspend fun emit(value: QuoteState) {
            val live = viewModel.quoteResults
            val current = live.value

            if (current == null || value::class != current::class) {
                live.value = value
                return
            }

            if (value is FusionQuoteItem) {
                val currentRank = live.value?.id ?: -1

                if (value.id > currentRank) {
                    live.value = value
                }
            } else if (value is ClassicQuoteItem) {
                val currentRank = live.value?.id ?: -1
                // currentAmount holds the incoming quote's amount and bestAmount the shown one's;
                // non-numeric text makes BigDecimal throw.
                val currentAmount = BigDecimal(value.rawQuote.toTokenAmount)
                val bestAmount = BigDecimal((current as ClassicQuoteItem).rawQuote.toTokenAmount)

                val rankHigher = value.id > currentRank
                val amountHigher = currentAmount.compareTo(bestAmount) > 0

                // Example: shown id 4 amount 100, incoming id 3 amount 120 wins on amount. A
                // same-class quote that is neither fusion nor classic never replaces the shown
                // one.
                if (rankHigher || amountHigher) {
                    live.value = value
                }
            }
        }
    }
}
