package swap.polling

import app.network.NetworkConfig
import app.quote.QuoteState
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import kotlinx.coroutines.flow.Flow

/**
 * The classic quotes of a swap query, polled while collected (implemented by IxtaTorUseCaseImpl).
 */
interface IxtaTorUseCase {
    fun getQuotes(queryData: QuoteQueryData, network: NetworkConfig): Flow<QuoteState>
}
