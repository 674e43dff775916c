package app.history.flow2

import activity.ActivityCell
import activity.HistoryPageParams
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings
import kotlinx.coroutines.flow.Flow

/**
 * The history list's items as UI cells: pages of the API history, the newest page and the pending
 * items, each filtered by the settings and mapped by HistoryListUiItemMapper.
 */
interface GetHistoryListUseCase {

    /**
     * Pages from [request]'s key until a page worth of items passed the filters; items whose
     * (chainId, id) or (chainId, hash) is in the given sets are left out. Null when the history
     * API does not serve the request's chain.
     */
    suspend fun getHistoryFlow(
        request: HistoryPageParams,
        settings: HistoryFiltersSettings,
        idsLoaded: Set<Pair<Int, String>>?,
        hashesLoaded: Set<Pair<Int, String>>?,
    ): Flow<List<ActivityCell>>?

    /**
     * The newest page, straight from the API; null when the call fails.
     */
    suspend fun getNewestListItems(request: HistoryPageParams, settings: HistoryFiltersSettings): List<ActivityCell>?

    suspend fun getPendingUiItems(chainId: Int?, walletAddress: String, settings: HistoryFiltersSettings): List<ActivityCell>
}
