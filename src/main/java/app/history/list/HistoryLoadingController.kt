/*
 * Loads wallet activity history into a paginator and exposes a loading flag that observers can
 * watch. load builds a 30-item page request from the stored network and wallet address. It then
 * collects the history flow from the data source. On a normal load it passes the ids and hashes
 * the paginator already holds and appends each page as it arrives. On a soft refresh it passes
 * neither, gathers the whole flow and appends it in one action. On the first normal load from the
 * top, it also fetches the newest items and either prepends them or merges them into the held
 * list. Failures other than cancellation are sent to the paginator as error actions.
 */
package app.history.list

import activity.ActivityCell
import activity.HistoryPageParams
import app.history.flow2.GetHistoryListUseCase
import app.network.UnsupportedChainException
import app.paging.Paginator
import app.paging.itemsOrNull
import app.settings3.AppSettingsRepository
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class HistoryLoadingController(
    private val pageSink: Paginator<ActivityCell>,
    private val appSettingsRepository: AppSettingsRepository,
    private val historyDataSource: GetHistoryListUseCase,
) {
    /**
     * Cleared only after the first normal load that starts from the top, so the newest-items check
     * below runs once per controller.
     */
    private var isFirstLoad = true

    /**
     * Only a soft refresh sets this to true, and every exit from load sets it back to false,
     * including the early return and a rethrow.
     */
    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState

    suspend fun load(
        startTimeMs: Long?,
        isSoftRefresh: Boolean,
        filtersSettings: HistoryFiltersSettings,
    ) {
        try {
            if (isSoftRefresh) {
                loadingState.emit(true)
            }

            // a page holds 30 items
            val request = HistoryPageParams(
                network = appSettingsRepository.getNetworkConfig(),
                walletAddress = appSettingsRepository.walletAddress()!!,
                pageKey = startTimeMs,
                pageSize = 30,
                isReload = isSoftRefresh,
            )

            // Snapshot of the held items, taken before any new page is dispatched. The exclusion
            // sets and the later merge compare against the list as it was before this load, and
            // the snapshot is empty when the paginator holds no items.
            val startBuyCache = pageSink.state.value.itemsOrNull.orEmpty()

            // Holds (chainId, id) pairs for held items that have an id. Items with a null id are
            // left out, and the set is null on a soft refresh.
            val itemsIdMap =
                if (isSoftRefresh.not()) {
                    startBuyCache.mapNotNullTo(HashSet()) {
                        val chainId = it.chainId
                        val originalId = it.id
                        if (originalId != null) {
                            Pair(chainId, originalId)
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }

            // Built the same way from item hashes, skipping items whose hash is null.
            val itemsHashMap =
                if (isSoftRefresh.not()) {
                    startBuyCache.mapNotNullTo(HashSet()) {
                        val chainId = it.chainId
                        val originalHash = it.hash
                        if (originalHash != null) {
                            Pair(chainId, originalHash)
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
            // A null flow from the source is reported as an unsupported network instead of being
            // collected.
            val historyFlow: Flow<List<ActivityCell>>? =
                historyDataSource.getHistoryFlow(request, filtersSettings, itemsIdMap, itemsHashMap)?.cancellable()

            when (historyFlow) {
                null -> {
                    // Falls back to 0 when there is no network config, so the exception message
                    // always carries a number.
                    val chainId = request.network?.chainId ?: 0
                    pageSink.dispatch(Paginator.Action.Error(UnsupportedChainException("$chainId")))
                    loadingState.emit(false)
                    return
                }

                else -> {
                    if (isSoftRefresh) {
                        collectFullPageFlow(historyFlow)
                    } else {
                        // processedCount sums items across every page of this flow.
                        // startBuyCacheHelper keeps the timeMs of the last item of the latest page
                        // and serves as the append key.
                        var processedCount = 0
                        var startBuyCacheHelper: Long? = null
                        historyFlow
                            .onEach { page ->
                                processedCount += page.size
                                // An empty page sets the key to null.
                                startBuyCacheHelper = page.lastOrNull()?.timeMs

                                pageSink.dispatch(
                                    Paginator.Action.AppendPage(
                                        key = startBuyCacheHelper,
                                        data = page,
                                    ),
                                )
                            }
                            .onCompletion {
                                // onCompletion does not swallow the failure. collect rethrows it,
                                // so the catch below still resets the flag and rethrows.
                                if (it != null) {
                                    reportError(it)
                                } else {
                                    // a short last page marks the end of the history
                                    if (processedCount > 0 && processedCount < 30) {
                                        // For example, a single page of 18 items gives 18, so an
                                        // empty page is appended with the same key. A count of 0
                                        // or of 30 or more appends nothing extra.
                                        pageSink.dispatch(
                                            Paginator.Action.AppendPage(
                                                key = startBuyCacheHelper,
                                                data = emptyList<ActivityCell>(),
                                            ),
                                        )
                                    }
                                }
                            }
                            .collect()
                    }
                }
            }

            // check if first load
            if (startTimeMs == null && isSoftRefresh.not() && isFirstLoad) {
                //get couple historyDataSource values
                val data = historyDataSource.getNewestListItems(request, filtersSettings)
                // check if there is new values in new data
                if (!data.isNullOrEmpty() && startBuyCache.isNotEmpty()) {
                    // building all items (new + old + cache)
                    val fullList = startBuyCache.toMutableList()
                    // Matching here uses hash only; chainId and id play no part.
                    val itemsSetHashcodes = data.map { it.hash }.toHashSet()
                    // Returns true when at least one held item shares a hash with a newest item,
                    // and removes those held copies.
                    val shouldClearCache = fullList.removeAll { it.hash in itemsSetHashcodes }
                    if (shouldClearCache) {
                        // Example: held items at t=90 and t=80 and newest items at t=95 and t=80
                        // share the t=80 hash. The held t=80 is dropped and the result is 95, 90,
                        // 80, holding the newest copy of 80.
                        val list = fullList
                            .plus(data)
                            .sortedByDescending { it.timeMs }

                        // Replaces the whole list instead of prepending, because the merged result
                        // is re-sorted.
                        pageSink.setItems(list)
                    } else {
                        // dispatch items
                        pageSink.dispatch(
                            Paginator.Action.PrependPage(data),
                        )
                    }
                } else if (!data.isNullOrEmpty()) {
                    // The paginator held nothing before this load, so the newest items are
                    // prepended as they are.
                    pageSink.dispatch(Paginator.Action.PrependPage(data))
                }

                isFirstLoad = false
            }

            loadingState.emit(false)
        } catch (e: Throwable) {
            loadingState.emit(false)
            // Rethrowing lets callers see every failure, cancellation included, after the flag is
            // reset.
            throw e
        }
    }

    /**
     * Appends all pages as a single page keyed by the last item's timeMs, or null when the list is
     * empty. If the flow fails, collect rethrows after reportError, so no append is dispatched.
     */
    private suspend fun collectFullPageFlow(flow: Flow<List<ActivityCell>>) {
        val items = ArrayList<ActivityCell>()
        flow
            .onEach { page ->
                items.addAll(page)
            }
            .onCompletion {
                reportError(it)
            }
            .collect()

        pageSink.dispatch(
            Paginator.Action.AppendPage(
                key = items.lastOrNull()?.timeMs,
                data = items,
            ),
        )
    }

    /**
     * A null throwable means the flow completed normally. Cancellation is dropped so that stopping
     * a load does not show up as an error.
     */
    fun reportError(throwable: Throwable?) {
        throwable?.let {
            if (it !is CancellationException) {
                pageSink.dispatch(Paginator.Action.Error(it))
            }
        }
    }
}
