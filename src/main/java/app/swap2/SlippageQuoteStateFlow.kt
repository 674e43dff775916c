package app.swap2

import app.settings4.GasSettingsMode
import app.swap.SlippageValue
import app.swap.QuoteStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps slippage values to display text and records the quote status on the view model as a side
 * effect.
 */
class SlippageQuoteStateFlow(
    private val source: Flow<SlippageValue?>,
    private val viewModel: IxtaTorViewModel,
    private val state: GasSettingsMode,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(SlippageQuoteStateCollector(collector, viewModel, state))
    }

    class SlippageQuoteStateCollector(
        private val collector: FlowCollector<String>,
        private val viewModel: IxtaTorViewModel,
        private val state: GasSettingsMode,
    ) : FlowCollector<SlippageValue?> {

        override suspend fun emit(value: SlippageValue?) {
            // A null value or a null type resets the status to NORMAL, so an earlier warning
            // status does not stay on screen.
            // Posted: this runs on the IO dispatcher, where setting a LiveData's value throws.
            viewModel.quoteStatus.postValue(value?.type ?: QuoteStatus.NORMAL)
            collector.emit(viewModel.quoteSource.getSlippageLabel(viewModel.application, state, value?.value))
        }
    }
}
