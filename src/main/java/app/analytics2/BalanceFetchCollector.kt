package app.analytics2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class BalanceFetchCollector(
    private val viewModel: PollingViewModel,
) {

    suspend fun collect(
        collector: FlowCollector<Any?>,
        payload: Triple<List<*>, Map<*, *>, List<*>>,
    ) {
        val (networks, addresses, tokens) = payload

        // Polls balances every 30 seconds.
        collector.emitAll(
            with(viewModel) {
                // Passing 30000L sets the 30 second interval; the supervisor receives the
                // destructured tokens, networks and addresses on every poll.
                pollingDataUseCase.poll(
                    30000L,
                    null,
                    BalancePollingSupervisor(
                        tokens,
                        viewModel,
                        networks,
                        addresses,
                    ),
                )
            }
        )
    }

}
