package balancefilter

import app.network.NetworkConfig
import crypto.signature.ChartPeriod
import kotlinx.coroutines.flow.Flow

/**
 * The profit-and-loss labels of a wallet's tokens on a network over a chart period, keyed by
 * token address (written from the send picker's call).
 */
interface TokenPnlUseCase {
    fun balanceFilterFlow(network: NetworkConfig, address: String, period: ChartPeriod): Flow<Map<String, List<TokenLabel>>>
}
