/*
 * Supplies quote polling. Each getQuotes call builds a channel flow that runs a QuotePollingFlow
 * with this use case, the network and the query for as long as the flow is collected.
 */
package swap.polling

import app.data.QuoteDataSource
import app.network.NetworkConfig
import app.quote.ClassicQuoteItem
import app.quote.QuoteState
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import app.gas3.SelectedGasPriceUseCaseImpl
import app.transaction2.GasFeeSource

class IxtaTorUseCaseImpl(
    selectedGas: SelectedGasPriceUseCaseImpl,
    val swapRepository: QuoteDataSource
) : IxtaTorUseCase {
    /**
     * Exposes the selected gas price use case as a GasFeeSource for the polling loop.
     */
    val gateway: GasFeeSource = selectedGas

    override fun getQuotes(queryData: QuoteQueryData, network: NetworkConfig): Flow<QuoteState> =
        channelFlow<ClassicQuoteItem> { with(QuotePollingFlow(this@IxtaTorUseCaseImpl, network, queryData)) { poll() } }
}
