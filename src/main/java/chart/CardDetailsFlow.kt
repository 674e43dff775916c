package chart

import app.network.NetworkConfig
import app.portfolio.model.PortfolioRoi
import crypto.signature.ChartPeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import portfolio.PortfolioData

/**
 * Maps each emission of the ROI figures to the portfolio part of the cards of [addresses]; a
 * wallet without a figure for [network] (all networks when null) gets no entry.
 */
class CardDetailsFlow(
    private val source: Flow<Map<String, PortfolioRoi>>,
    private val addresses: List<String>,
    private val cardFactory: CardFactory,
    private val network: NetworkConfig?,
    private val period: ChartPeriod,
) : Flow<Map<String, PortfolioData>> {
    override suspend fun collect(collector: FlowCollector<Map<String, PortfolioData>>) {
        source.collect { rois ->
            val cards = buildMap {
                addresses.forEach { address ->
                    val roi = rois[address]
                        ?.takeIf { if (network == null) it.isAllNetwork else it.chainId == network.chainId }
                        ?: return@forEach
                    put(address, cardFactory.create(roi, period))
                }
            }
            collector.emit(cards)
        }
    }
}
