/*
 * For each network config, emits everything from a card-polling flow with a 10000 ms interval and
 * a null key argument. Each update is done by PollingUpdateLambda for that config.
 */
package app.analytics2

import app.network.NetworkConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PollingItemFlatMap(
    private val viewModel: PollingViewModel
) : suspend (FlowCollector<Any?>, NetworkConfig) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        item: NetworkConfig
    ) {
        val flow = viewModel.pollingDataUseCase.observeCards(
            10000L,
            null,
            PollingUpdateLambda(viewModel, item)
        )
        collector.emitAll(flow)
    }
}
