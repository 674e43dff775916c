/*
 * Splits a network and address pair and emits into the collector the PollingResultMapFlow built
 * from the portfolio period flow and those two values.
 */
package app.analytics2

import crypto.signature.ChartPeriod
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PollingSwitchStateCollector(
    private val viewModel: PollingViewModel,
) {

    suspend fun collect(
        collector: FlowCollector<Triple<Int?, String?, ChartPeriod?>>,
        payload: Pair<Int?, String>,
    ) {
        // The network may be null; the address never is.
        val (network, address) = payload
        collector.emitAll(
            PollingResultMapFlow(
                viewModel.portfolioSettingsRepository.periodFlow,
                network,
                address,
            )
        )
    }

}
