package app.settings3

import app.network.NetworkConfig
import crypto.signature.ChartPeriod
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Portfolio settings: the chart period and the chains the portfolio service supports.
 */
interface PortfolioSettingsRepository {
    val periodFlow: MutableStateFlow<ChartPeriod>

    fun setPeriod(period: ChartPeriod)

    suspend fun updateSupportedNetworks()

    fun getSupportedChains(): List<Int>

    fun isChainEnabled(network: NetworkConfig): Boolean
}
