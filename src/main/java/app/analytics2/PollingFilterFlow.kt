/*
 * Passes on triples from the source only when their chain id is allowed, checked against the view
 * model's settings repository. The supported chain list is fetched again for every value, so the
 * filter follows settings changes. The second and third elements never affect the decision.
 */
package app.analytics2

import crypto.signature.ChartPeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PollingFilterFlow(
    private val source: Flow<Triple<Int?, String?, ChartPeriod?>>,
    private val viewModel: PollingViewModel
) : Flow<Triple<Int?, String?, ChartPeriod?>> {
    override suspend fun collect(
        collector: FlowCollector<Triple<Int?, String?, ChartPeriod?>>
    ) {
        source.collect(
            PollingFilterCollector(
                collector,
                viewModel
            )
        )
    }


    class PollingFilterCollector(
        private val collector: FlowCollector<Triple<Int?, String?, ChartPeriod?>>,
        private val viewModel: PollingViewModel
    ) : FlowCollector<Triple<Int?, String?, ChartPeriod?>> {
        override suspend fun emit(
            value: Triple<Int?, String?, ChartPeriod?>
        ) {
            // Values without a chain pass through; others only for selected chains
            val chainId = value.first
            // For example, with supported chains [1, 56], triples with id 1 or a null id are
            // forwarded and id 137 is dropped.
            val selected = viewModel.portfolioSettingsRepository.getSupportedChains()
            if (chainId == null || selected.contains(chainId)) {
                collector.emit(
                    value
                )
            }
        }
    }
}
