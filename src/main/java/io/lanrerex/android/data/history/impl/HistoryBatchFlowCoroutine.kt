/*
 * Pages through history with a local timestamp cursor and a local remaining count, handing each
 * chain-filtered batch from repository.loadBatch to the collector. params itself is never changed;
 * each round loads with a copy that carries the current cursor.
 */
package io.lanrerex.android.data.history.impl

import io.lanrerex.android.data.history.api.model.HistoryListItem
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/**
 * Pages through history by timestamp, emitting each non-empty batch
 * until the remaining count is used up or no new items arrive.
 */
suspend fun FlowCollector<List<HistoryListItem>>.collectHistoryBatches(
    params: HistoryRepositoryImpl.HistoryRepositoryCache,
    repository: HistoryRepositoryImpl,
    offline: Boolean,
    chainId: Int?,
) {
    var remaining = params.remaining
    var from = params.lastTimestamp
    if (remaining <= 0) return
    while (true) {
        val copy = params.copy(lastTimestamp = from)
        val response = repository.loadBatch(copy, offline)
        // An empty page still emits one empty list before paging stops.
        if (response.isEmpty()) {
            emit(emptyList())
            break
        }
        if (!coroutineContext.isActive) break
        val firstTimeMs = response.firstOrNull()?.timeMs
        // If a page starts at the cursor's own timestamp, nothing has advanced, and looping again
        // would repeat the same load.
        if (firstTimeMs == from) break
        val filtered = chainId?.let { id ->
            response.filter { it.chainId == id }
        } ?: response
        if (filtered.isNotEmpty()) {
            // A batch larger than remaining is still emitted whole: 30 remaining minus 45 gives
            // -15, which ends the loop below.
            remaining -= filtered.size
            emit(filtered)
        }
        from = firstTimeMs
        if (remaining <= 0) break
    }
}
