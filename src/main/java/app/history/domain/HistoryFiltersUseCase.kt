package app.history.domain

import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings

/**
 * Applies the history filter settings to a page of items.
 */
interface HistoryFiltersUseCase {
    /**
     * Removes the items the settings hide from [list] (in place); false when the page reached
     * past the filtered time range, so no further page can match.
     */
    suspend fun toFilters(list: MutableList<HistoryListItem>, settings: HistoryFiltersSettings): Boolean
}
