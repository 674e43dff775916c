/*
 * Wraps a flow of history entry lists so that collectors receive each list converted element by
 * element with toModel.
 */
package app.history.flow

import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.data.history.impl.HistoryRepositoryModels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PendingItemsFlow(
    private val upstream: Flow<List<HistoryRepositoryModels.HistoryEntry>>,
    private val toModel: (HistoryRepositoryModels.HistoryEntry) -> HistoryListItem,
) : Flow<List<HistoryListItem>> {

    /**
     * Collecting subscribes to upstream anew each time. One mapped list is emitted per upstream
     * list, an empty list maps to an empty list, and nothing is filtered here.
     */
    override suspend fun collect(
        collector: FlowCollector<List<HistoryListItem>>,
    ) {
        upstream.collect(
            object : FlowCollector<List<HistoryRepositoryModels.HistoryEntry>> {
                override suspend fun emit(
                    value: List<HistoryRepositoryModels.HistoryEntry>,
                ) {
                    collector.emit(value.map(toModel))
                }
            }
        )
    }
}
