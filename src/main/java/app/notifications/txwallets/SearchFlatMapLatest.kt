/*
 * Supplies a flow-builder body: for a given card list, it re-emits each search query paired with
 * those cards and drops consecutive equal pairs.
 */
package app.notifications.txwallets

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import listitems.WalletSwitchItem

class SearchFlatMapLatest(private val viewModel: TxWalletsViewModel) {
    suspend fun FlowCollector<Pair<String, List<WalletSwitchItem>>>.invoke(walletCards: List<WalletSwitchItem>) {
        emitAll(
            SearchQueryFlow(viewModel.searchQuery, walletCards).distinctUntilChanged()
        )
    }
}
