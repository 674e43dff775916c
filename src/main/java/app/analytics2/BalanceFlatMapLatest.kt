/*
 * Feeds a collector with balance polling for whichever wallet is current, restarting that work
 * whenever the current wallet address changes.
 */
package app.analytics2

import app.data.entity.ApprovalEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest

internal class BalanceFlatMapLatest (
    private val viewModel: PollingViewModel,
    private val items: List<ApprovalEntity>,
) {
    suspend fun run(
        collector: FlowCollector<Any?>,
        it: Map<Int, List<String>>,
    ) {
        // Null addresses are dropped, and transformLatest cancels the running
        // balancePollingFlatMap as soon as a new address arrives, so only the newest wallet is
        // polled; run suspends for as long as the address flow keeps emitting.
        collector.emitAll(
            viewModel.appSettingsRepository.currentWalletAddressFlow
                .filterNotNull()
                .transformLatest { walletAddress ->
                    balancePollingFlatMap(
                        viewModel = viewModel,
                        value = walletAddress,
                        tokens = items,
                        balances = it
                    )
                }
        )
    }
}
