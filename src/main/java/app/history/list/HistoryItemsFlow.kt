/*
 * Turns each history snapshot from a mutable state flow into a list of UI cells. Each snapshot is
 * copied and, when a network config is given, narrowed by it. It is then passed with the current
 * filters value to the controller's filter mapper, and each item is mapped through the
 * controller's item mapper.
 */
package app.history.list

import activity.ActivityCell
import app.history.flow2.HistoryFiltersMapper
import app.history.flow2.HistoryListUiItemMapper
import app.network.NetworkConfig
import io.lanrerex.android.data.history.api.model.HistoryListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class HistoryItemsFlow(
    private val source: MutableStateFlow<List<HistoryListItem>>,
    private val filter: NetworkConfig?,
    private val controller: HistoryDataController,
    private val compact: Boolean
) : Flow<List<ActivityCell>> {
    class HistoryItemsCollector(
        private val collector: FlowCollector<List<ActivityCell>>,
        private val filter: NetworkConfig?,
        private val controller: HistoryDataController,
        private val compact: Boolean
    ) : FlowCollector<List<HistoryListItem>> {
        override suspend fun emit(
            value: List<HistoryListItem>,
        ) {
            // Working on a copy keeps the removals below from changing the list held by the source
            // state flow.
            val mutableList: MutableList<HistoryListItem> = value.toMutableList()
            val networkConfig: NetworkConfig? = this.filter
            if (networkConfig != null) {
                // Removes every item for which the NotMatchingStatusFilter predicate built from
                // this config returns true.
                mutableList.removeAll(NotMatchingStatusFilter(networkConfig))
            }
            // These casts throw ClassCastException if the controller holds a different
            // implementation.
            val filtersMapper = this.controller.filterSettings as HistoryFiltersMapper
            val filtersSettings = this.controller.screenStateHolder.filtersSettings.value
            // The return value is not used, so only changes made to mutableList in place reach the
            // cells.
            filtersMapper.toFilters(mutableList, filtersSettings)
            val cells = mutableList.map {
                (this.controller.itemMapper as HistoryListUiItemMapper)
                    .mapItem(it, this.filter == null, this.compact)
            }
            collector.emit(cells)
        }
    }

    override suspend fun collect(collector: FlowCollector<List<ActivityCell>>) {
        this.source.collect(HistoryItemsCollector(collector, this.filter, this.controller, this.compact))
    }
}
