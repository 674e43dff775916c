/*
 * Turns each value of the search query state flow into a pair of that query and a fixed card list.
 * Collecting this flow collects the state flow through a private adapter collector. Because a
 * state flow collection never completes on its own, this flow also never completes on its own. The
 * cards stay the same across emissions.
 */
package app.notifications.txwallets

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import listitems.WalletSwitchItem

class SearchQueryFlow(
    private val stateFlow: MutableStateFlow<String>,
    private val walletCards: List<WalletSwitchItem>
) : Flow<Pair<String, List<WalletSwitchItem>>> {

    override suspend fun collect(collector: FlowCollector<Pair<String, List<WalletSwitchItem>>>) {
        stateFlow.collect(SearchQueryFlowCollector(collector, walletCards))
    }

    private class SearchQueryFlowCollector(
        private val collector: FlowCollector<Pair<String, List<WalletSwitchItem>>>,
        private val walletCards: List<WalletSwitchItem>
    ) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            collector.emit(Pair(value, walletCards))
        }
    }
}
