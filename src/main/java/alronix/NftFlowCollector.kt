/*
 * Loads history items for one network and query through the owner's repository and emits them once
 * as a single list.
 */
package alronix

import app.network.NetworkConfig
import app.nft.domain.TransactionHistoryRepository
import kotlinx.coroutines.flow.FlowCollector
import ui.cells.TokenItem

internal class NftFlowCollector(
    private val owner: SendAlroNixDelegate,
    private val belneTia: NetworkConfig,
    private val query: String
) {

    suspend operator fun invoke(
        collector: FlowCollector<List<TokenItem>>
    ) {
        // Any exception, including a failed cast of networkRepository, and a null result from
        // loadHistoryItems both become an empty list, so the collector always receives exactly one
        // emission.
        val items = runCatching {
            (owner.networkRepository as TransactionHistoryRepository)
                .loadHistoryItems(
                    belneTia,
                    query,
                    groupByToken = false,
                    loadValueAndFee = true
                ) ?: emptyList()
        }.getOrDefault(emptyList())
        collector.emit(items)
    }
}
