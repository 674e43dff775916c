package app.history.list

import activity.ActivityCell
import android.app.Application
import app.history.flow2.HistoryFiltersMapper
import app.history.flow2.HistoryListUiItemMapper
import app.log2.AppLogger
import app.paging.Paginator
import app.paging.itemsOrNull
import app.settings3.AppSettingsRepository
import controller.ListStateController
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings
import io.lanrerex.android.feature.history.impl.list.ListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import wallets.WalletsRepository

/**
 * The history list screen's state: the loaded pages with the pending items in front, or the
 * loading, empty and nothing-found states.
 */
internal class HistoryDataController(
    private val application: Application,
    private val paginator: Paginator<ActivityCell>,
    private val walletsRepository: WalletsRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val controller: HistoryFiltersController,
    private val listStateHandler: ListStateController,
    val filtersMapper: HistoryFiltersMapper,
    val itemMapper: HistoryListUiItemMapper,
    private val pageLoader: HistoryLoadingController,
    private val scope: CoroutineScope,
) {
    /**
     * Emitted after a first page and its pending items were loaded.
     */
    val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val screenStateFlow: Flow<ListState> = combine(
        paginator.state,
        listStateHandler.items,
        pageLoader.loadingFlow,
        controller.settingsStateView,
    ) { state, pending, isLoading, settings -> toListState(state, pending, isLoading, settings) }

    private fun toListState(
        state: Paginator.PageState<ActivityCell>,
        pending: List<ActivityCell>,
        isLoading: Boolean,
        settings: HistoryFiltersSettings,
    ): ListState {
        if (state.hasNoData && pending.isEmpty()) {
            return when {
                state is Paginator.PageState.EmptyError -> ListState.ListLoaded(state.asObjects(), isLoading, false)
                state is Paginator.PageState.Loading -> if (settings != HistoryFiltersSettings.DEFAULT) {
                    ListState.ListIdle.INSTANCE
                } else {
                    ListState.ListEmpty.INSTANCE
                }
                else -> ListState.ListLoading.INSTANCE
            }
        }
        // Pending items the pages already hold (same hash) are shown once, from the pages.
        val pageItems = state.itemsOrNull.orEmpty()
        val pageHashes = pageItems.mapNotNullTo(HashSet()) { it.hash }
        val items = pending.filter { it.hash == null || it.hash !in pageHashes } + pageItems
        val merged: Paginator.PageState<Any?> = when (state) {
            is Paginator.PageState.FullData -> Paginator.PageState.FullData(state.key, items)
            is Paginator.PageState.NewPageProgress -> Paginator.PageState.NewPageProgress(state.key, items)
            is Paginator.PageState.Refreshing -> Paginator.PageState.Refreshing(state.key, items)
            is Paginator.PageState.Data -> Paginator.PageState.Data(state.key, items, state.error)
            else -> Paginator.PageState.Data(null, items)
        }
        val hasMore = state is Paginator.PageState.Data || state is Paginator.PageState.NewPageProgress
        return ListState.ListLoaded(merged.asObjects(), isLoading || state is Paginator.PageState.Refreshing, hasMore)
    }

    /**
     * A failed refresh falls back to a normal load; other failures stay in the page state (the
     * empty error, or the error kept beside the loaded items).
     */
    fun handleError(t: Throwable, isRefresh: Boolean, isFirstPage: Boolean, onFallback: () -> Unit) {
        AppLogger.error(t)
        if (isRefresh && isFirstPage) {
            onFallback()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Paginator.PageState<*>.asObjects(): Paginator.PageState<Any> = this as Paginator.PageState<Any>
}
