package app.analytics2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<Any?>.balancePollingFlatMap(
    viewModel: PollingViewModel,
    value: String,
    tokens: List<*>,
    balances: Map<*, *>
) {
    // Re-subscribes every 30000 ms, so 30 seconds, with no cache key, passing the current value,
    // tokens and balances on each poll.
    emitAll(
        viewModel.pollingDataUseCase.observeCards(
            30000L,
            null,
            BalancePollingRequest(viewModel, value, tokens, balances)
        )
    )
}
