/*
 * Re-emits every value of a polling observation with interval 30000 and no key, whose block runs
 * BalancePollingRequest on the given view model, value, tokens and balances.
 */
package app.analytics2

import app.data.entity.ApprovalEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.balancePollingFlatMap(
    viewModel: PollingViewModel,
    value: String,
    tokens: List<ApprovalEntity>,
    balances: Map<Int, List<String>>
) {
    emitAll(
        viewModel.pollingDataUseCase.observeCards(
            30000L,
            null,
            BalancePollingRequest(viewModel, value, tokens, balances)::run
        )
    )
}
