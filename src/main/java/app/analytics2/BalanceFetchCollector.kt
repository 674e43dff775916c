/*
 * Takes one payload of approvals, token lists keyed by number and addresses, and forwards into the
 * collector every value from the view model's card observation, which receives a runner bound to
 * those three values.
 */
package app.analytics2

import app.data.entity.ApprovalEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class BalanceFetchCollector(
    private val viewModel: PollingViewModel,
) {

    suspend fun collect(
        collector: FlowCollector<Any?>,
        payload: Triple<List<ApprovalEntity>, Map<Int, List<String>>, List<String>>,
    ) {
        val (approvals, tokens, addresses) = payload

        // Polls balances every 30 seconds.
        collector.emitAll(
            with(viewModel) {
                // A new BalancePollingSupervisor is built on each collect call, so the run
                // reference it passes carries only this payload's values.
                pollingDataUseCase.observeCards(
                    30000L,
                    null,
                    BalancePollingSupervisor(
                        addresses,
                        viewModel,
                        approvals,
                        tokens,
                    )::run,
                )
            }
        )
    }

}
