/*
 * Applies a search query to the filter controller. A null or empty query clears only the query and
 * keeps the other filters. Otherwise it waits 300 ms, then sets settings holding the query alone
 * and tracks the change.
 */
package app.history.list

import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings
import kotlinx.coroutines.delay

internal class SearchQueryUpdate(
    private val searchQuery: String?,
    private val controller: HistoryFiltersController
) {

    suspend fun update() {
        val query = searchQuery
        if (query.isNullOrEmpty()) {
            controller.settingsFlow.value = controller.settingsStateView.value.copy(query = null)
            return
        }
        // If the caller's coroutine is cancelled during this wait, nothing is written or tracked.
        delay(300L)
        // A search query replaces all other filters
        controller.settingsFlow.value = HistoryFiltersSettings(query = searchQuery)
        controller.analytics.track(AnalyticsEvent.SearchQueryChanged(query))
    }

}
