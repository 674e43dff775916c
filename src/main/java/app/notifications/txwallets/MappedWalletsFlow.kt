/*
 * Wraps a flow of (query, wallet list) pairs and emits, for each pair, the wallets whose name or
 * address contains the query, ignoring case. Collection is cold: each collect call collects
 * upstream again through a new FilteringCollector.
 */
package app.notifications.txwallets

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.cells.WalletCellItem

internal class MappedWalletsFlow(
    private val upstream: Flow<Pair<String, List<WalletCellItem>>>
) : Flow<List<WalletCellItem>> {
    override suspend fun collect(collector: FlowCollector<List<WalletCellItem>>) {
        upstream.collect(FilteringCollector(collector))
    }

    private class FilteringCollector(
        private val collector: FlowCollector<List<WalletCellItem>>
    ) : FlowCollector<Pair<String, List<WalletCellItem>>> {
        override suspend fun emit(value: Pair<String, List<WalletCellItem>>) {
            val (search, wallets) = value
            // a blank query keeps the whole list
            val result = if (search.trim().isNotEmpty()) {
                wallets.filter {
                    it.data.name.contains(search, ignoreCase = true) ||
                            it.data.walletAddress.contains(search, ignoreCase = true)
                }
            } else {
                wallets
            }

            collector.emit(result)
        }
    }
}
