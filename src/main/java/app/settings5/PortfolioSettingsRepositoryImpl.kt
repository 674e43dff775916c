/*
 * Tracks which chains the portfolio supports and which chart period is selected, both persisted in
 * shared preferences. updateSupportedNetworks saves the server's chain id list as a
 * comma-separated string. getSupportedChains parses that string on every call and falls back to
 * five built-in networks while nothing is stored. The period preference is built with the _period
 * flow, which periodFlow exposes.
 */
package app.settings5

import android.content.SharedPreferences
import app.portfolio.api.PortfolioApi
import app.network.ArbitrumNetwork
import app.network.BnbNetwork
import app.network.EthereumNetwork
import app.network.GnosisNetwork
import app.network.NetworkConfig
import app.network.PolygonNetwork
import app.preferences.EnumDefaultPreference
import app.preferences.StringPreference
import app.settings3.PortfolioSettingsRepository
import crypto.signature.ChartPeriod
import kotlinx.coroutines.flow.MutableStateFlow

class PortfolioSettingsRepositoryImpl(preferences: SharedPreferences, private val api: PortfolioApi) :
    PortfolioSettingsRepository {
    /**
     * Used only while no chain list has been stored.
     */
    private val defaultChainIds: List<Int> = listOf(
        EthereumNetwork.instance.chainId,
        BnbNetwork.instance.chainId,
        PolygonNetwork.instance.chainId,
        ArbitrumNetwork.instance.chainId,
        GnosisNetwork.instance.chainId,
    )

    private var supportedChains by StringPreference(preferences, "portfolio_supported_chains", null, null)
    private val _period = MutableStateFlow(ChartPeriod.DAY)
    /**
     * This must come after _period because it takes both the flow's initial DAY value and the flow
     * itself.
     */
    private var currentPortfolioState by EnumDefaultPreference(preferences, "portfolio_period", ChartPeriod.values(), _period.value, _period)
    override val periodFlow: MutableStateFlow<ChartPeriod>
        get() = _period

    override fun setPeriod(period: ChartPeriod) {
        this.currentPortfolioState = period
    }

    override suspend fun updateSupportedNetworks() {
        val chainIds = api.getSupportedChains()
        // For example, ids [1, 56] are stored as "1,56", and an empty response is stored as "".
        supportedChains = chainIds.joinToString(",")
    }

    /**
     * Null falls back to the defaults. An empty string means the server returned no chains and
     * gives an empty list, so isChainEnabled is false for every network.
     */
    override fun getSupportedChains(): List<Int> = supportedChains?.let {
        // The empty check is needed because "".split(",") yields [""], and toInt on that element
        // would throw.
        if (it.isEmpty()) listOf()
        else it.split(",").map { chainId -> chainId.toInt() }
    } ?: defaultChainIds

    /**
     * Each call re-reads and re-parses the stored string.
     */
    override fun isChainEnabled(network: NetworkConfig): Boolean = getSupportedChains().contains(network.chainId)
}
