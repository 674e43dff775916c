/*
 * Turns a flow of history item lists into a flow of counts. For each list the source emits,
 * TxCountCollector counts the matching items and emits that single number downstream. Each collect
 * starts a new collection of the source.
 */
package app.history.flow2

import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import io.lanrerex.android.data.history.api.model.HistoryListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PendingOutgoingTxCountFlow (
    private val source: Flow<List<HistoryListItem>>,
    private val tokenAddress: String,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(TxCountCollector(
            collector,
            tokenAddress,
        ))
    }

    private class TxCountCollector (
        private val collector: FlowCollector<Int>,
        private val tokenAddress: String,
    ) : FlowCollector<List<HistoryListItem>> {

        override suspend fun emit(value: List<HistoryListItem>) {
            collector.emit(
                value.count {
                    // Swaps count by their fromToken address and sends by their tokenAddress,
                    // using exact string equality; every other type counts zero. For example, a
                    // list with one matching send and one receive emits 1.
                    when (val type = it.txType) {
                        is TxHistoryItemType.Swap -> type.fromToken.address == tokenAddress
                        is TxHistoryItemType.Send -> type.tokenAddress == tokenAddress
                        else -> false
                    }
                },
            )
        }
    }
}
