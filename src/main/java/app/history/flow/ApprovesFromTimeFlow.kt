/*
 * Adapts a flow of history entry lists into a flow of HistoryListItem lists by mapping each
 * element through toModel.
 */
package app.history.flow

import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.data.history.impl.HistoryRepositoryModels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApprovesFromTimeFlow(
    private val upstream: Flow<List<HistoryRepositoryModels.HistoryEntry>>,
    private val toModel: (HistoryRepositoryModels.HistoryEntry) -> HistoryListItem,
) : Flow<List<HistoryListItem>> {

    /**
     * Each collection starts a fresh collection of upstream. Every upstream list yields exactly
     * one mapped list in the same order, and upstream errors or cancellation pass straight
     * through.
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
