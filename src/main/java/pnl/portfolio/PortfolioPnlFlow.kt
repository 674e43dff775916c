/*
 * A cold Flow that maps every ROI map emitted by source into PnlPortfolioState entries for the
 * given wallets, emitting one result map per upstream emission.
 */
package pnl.portfolio

import app.network.NetworkConfig
import crypto.signature.ChartPeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import models.PortfolioRoi
import pnl.state.PnlPortfolioState

internal class PortfolioPnlFlow(
    private val source: Flow<Map<String, PortfolioRoi>>,
    private val wallets: List<String>,
    private val pnlMapper: PortfolioPnlMapper,
    private val chain: NetworkConfig?,
    private val period: ChartPeriod,
) : Flow<Map<String, PnlPortfolioState>> {

    override suspend fun collect(
        collector: FlowCollector<Map<String, PnlPortfolioState>>,
    ) {
        // Because emit runs inside source.collect, upstream is suspended until downstream has
        // handled each result.
        source.collect { map: Map<String, PortfolioRoi> ->
            val result = linkedMapOf<String, PnlPortfolioState>()

            // The result follows the order of wallets, not the source map. A wallet absent from
            // the map or rejected by the mapper is left out, and an empty map is still emitted.
            wallets.forEach { walletAddress: String ->
                val roi: PortfolioRoi? = map[walletAddress]
                val pnlItem: PnlPortfolioState? = pnlMapper.buildPnlItem(
                    chain = chain,
                    period = period,
                    roi = roi
                )
                pnlItem?.also { pnl: PnlPortfolioState ->
                    result[walletAddress] = pnl
                }
            }

            collector.emit(result)
        }
    }
}
