/*
 * Turns each emitted list of PortfolioRoi into a map keyed by portfolioKey and forwards it
 * downstream, one map per list.
 */
package app.portfolio.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.portfolio.model.PortfolioRoi

public class RoiPercentFlow(
    private val source: Flow<List<PortfolioRoi>>
) : Flow<Map<String, PortfolioRoi>> {
    override suspend fun collect(collector: FlowCollector<Map<String, PortfolioRoi>>) {
        source.collect(RoiPercentCollector(collector))
    }

    private class RoiPercentCollector(
        private val collector: FlowCollector<Map<String, PortfolioRoi>>
    ): FlowCollector<List<PortfolioRoi>> {
        override suspend fun emit(value: List<PortfolioRoi>) {
            // associateBy keeps the last element for a repeated key, so two entries with key a
            // leave only the later one.
            val roiPercents = value.associateBy { it.portfolioKey }
            collector.emit(roiPercents)
        }
    }
}
