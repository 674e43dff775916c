/*
 * Wraps a flow of PnlTokenEntity lists as a flow of PnlByToken lists, mapping each emitted list
 * element by element. Every collect collects the source once, through a fresh
 * PnlByTokensCollector.
 */
package app.portfolio.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.portfolio.model.PnlByToken
import app.portfolio.model.PnlTokenEntity

public class PnlByTokensFlow(
    private val source: Flow<List<PnlTokenEntity>>
) : Flow<List<PnlByToken>> {
    override suspend fun collect(collector: FlowCollector<List<PnlByToken>>) {
        source.collect(PnlByTokensCollector(collector))
    }

    private class PnlByTokensCollector(
        private val collector: FlowCollector<List<PnlByToken>>
    ) : FlowCollector<List<PnlTokenEntity>> {
        override suspend fun emit(value: List<PnlTokenEntity>) {
            // Gives one output list per input list, in the same order. An empty list passes
            // through as an empty list, and roiPercent becomes profitPercent.
            val computedPnls = value.map {
                PnlByToken(
                    chainId = it.chainId,
                    walletAddress = it.walletAddress,
                    tokenAddress = it.tokenAddress,
                    profitFiat = it.profitFiat,
                    profitPercent = it.roiPercent
                )
            }
            collector.emit(computedPnls)
        }
    }
}
