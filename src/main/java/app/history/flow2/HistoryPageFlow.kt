/*
 * Loads one page of history rows for the UI by requesting repository pages until the requested
 * page size is filled or no further paging key exists. invoke drives the loop: it asks
 * buildPageFlow for a flow for each paging key, then filters, deduplicates and maps each emitted
 * list to ActivityCell rows before emitting them to the collector. The seen-id and seen-hash sets
 * start from the constructor's sets and grow across iterations, so later pages skip entries
 * already emitted.
 */
package app.history.flow2

import activity.ActivityCell
import activity.HistoryPageParams
import history.PendingRecord
import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

internal class HistoryPageFlow(
    private val request: HistoryPageParams,
    private val dedupedList: Set<Pair<Int, String>>?,
    private val dedupedByDescriptionList: Set<Pair<Int, String>>?,
    private val repository: GetHistoryListUseCaseImpl,
    private val filters: HistoryFiltersSettings,
    private val isAggregatedHistory: Boolean,
    private val isWatchOnly: Boolean
){
    suspend fun invoke(collector: FlowCollector<List<ActivityCell>>) {

        val dedupedList = mutableSetOf<Pair<Int, String>>()
        this.dedupedList?.let { dedupedList.addAll(it) }

        val dedupedByDescription = mutableSetOf<Pair<Int, String>>()
        dedupedByDescriptionList?.let { dedupedByDescription.addAll(it) }

        // toLoad counts the rows still needed; for example, pageSize 20 with 12 rows emitted
        // leaves 8, so another page is requested.
        var toLoad: Int = request.pageSize
        var pagingKey: Long? = request.pageKey

        while (toLoad > 0) {

            val flow = buildPageFlow(pagingKey)

            // When the repository returns no flow, loading ends with a single empty emission.
            if (flow == null) {
                collector.emit(emptyList())
                return
            }

            var pageLoaded = 0

            flow
                .onEach { list ->

                    if (list.isEmpty()) {
                        collector.emit(emptyList())
                        return@onEach
                    }
                    val mutableList = list.toMutableList()

                    // pageLoaded counts raw items before filtering, so a page whose items are all
                    // filtered out still counts as loaded and does not stop the loop.
                    pageLoaded += mutableList.size

                    // The Boolean result decides whether pagingKey advances or becomes null.
                    val hasMore = repository.listProcessor.toFilters(mutableList, filters)
                    // Items already seen, by (chainId, id) or (chainId, hash), are dropped so pages that overlap never emit the same entry
                    // twice.
                    mutableList.removeAll {
                        Pair(it.chainId, it.id) in dedupedList ||
                            Pair(it.chainId, it.hash) in dedupedByDescription
                    }

                    // Only non-empty ids and hashes are recorded, so an item lacking both is never
                    // matched by the dedup check on later pages.
                    mutableList.forEach { item ->
                        val id = item.id
                        if (!id.isNullOrEmpty()) {
                            dedupedList.add(Pair(item.chainId, id))
                        }
                        val hash = item.hash
                        if (!hash.isNullOrEmpty()) {
                            dedupedByDescription.add(Pair(item.chainId, hash))
                        }
                    }

                    val items = mutableList.map { repository.itemMapper.mapItemToUiItem(it, isAggregatedHistory, isWatchOnly) }

                    if (items.isNotEmpty()) {
                        collector.emit(items)
                        // toLoad drops only by rows actually emitted after filtering and dedup.
                        toLoad -= items.size
                    }

                    pagingKey = if (hasMore) {
                        // The next key is taken from the last item of the unfiltered list. If its
                        // timeMs of 5000 equals the current key, the key becomes 4999 so the next
                        // request moves past it.
                        val candidate = list.lastOrNull()?.timeMs
                        // Protect from repeating the same page key
                        if (candidate != null && candidate == pagingKey) candidate - 1 else candidate
                    } else {
                        null
                    }
                }
                .onCompletion { throwable ->
                    if (throwable != null) {
                        pagingKey = null
                    }
                    // A flow that emitted nothing clears the key, so the check below ends the loop
                    // instead of requesting the same key again.
                    if (pageLoaded == 0) {
                        pagingKey = null
                    }
                }.collect()

            if (pagingKey == null) return
        }
    }

    private suspend fun buildPageFlow(pageKey: Long?): Flow<List<HistoryListItem>>? {
        val pageType = when {
            // A null key means a first page, or a reload when the request asks for one; any
            // non-null key means paging.
            pageKey == null && request.isReload -> PendingRecord.PageType.RELOAD
            pageKey == null -> PendingRecord.PageType.FIRST_PAGE
            else -> PendingRecord.PageType.PAGING
        }

        val historyRequest = repository.requestFactory.createRequest(
            request.network,
            request.walletAddress,
            pageKey,
            request.pageSize,
            pageType
        )

        return repository.historyRepository.getHistory(historyRequest)
    }
}
