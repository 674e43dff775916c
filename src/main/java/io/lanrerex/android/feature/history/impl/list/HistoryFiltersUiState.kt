package io.lanrerex.android.feature.history.impl.list

/**
 * The history list's filter row: the filter button and chips, and the flags derived from the
 * filter settings.
 */
class HistoryFiltersUiState(
    val filtersButtons: List<Any>,
    val hasActiveFilters: Boolean,
    val hasSearchQuery: Boolean,
    val hasListHeader: Boolean,
)
