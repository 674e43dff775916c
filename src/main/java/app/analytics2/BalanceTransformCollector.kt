/*
 * Emits into the collector the custom token address flow, built from the repository's token source
 * and transformed by a BalanceFlatMapLatest bound to the given approvals.
 */
package app.analytics2

import app.data.entity.ApprovalEntity
import app.tokens.CustomTokenAddressesFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal class BalanceTransformCollector(
    private val viewModel: PollingViewModel,
) {

    suspend fun collect(
        collector: FlowCollector<Any?>,
        payload: List<ApprovalEntity>,
    ) {
        // transformLatest cancels the running block when a newer token value arrives.
        collector.emitAll(
            CustomTokenAddressesFlow(viewModel.tokensRepository.getTokenFlowSource())
                .transformLatest(
                    BalanceFlatMapLatest(viewModel, payload)::run
                )
        )
    }

}
