/*
 * For each key, emits everything from a card-polling flow run every 5000 ms with a null key
 * argument. Each cycle calls PollingFetchAction, which passes the key to the quotes use case.
 */
package app.analytics2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PollingKeyFlatMap(
    private val viewModel: PollingViewModel
) : suspend (FlowCollector<Any?>, String) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        key: String
    ) {
        val flow = viewModel.pollingDataUseCase.observeCards(
            5000L,
            null,
            PollingFetchAction(viewModel, key)
        )
        collector.emitAll(flow)
    }
}
