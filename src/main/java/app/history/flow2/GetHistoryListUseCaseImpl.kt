/*
 * Serves wallet activity history as UI cells in three ways: a paging flow, the newest first page,
 * and pending items. Each path takes raw records from the history repository, filters them in
 * place with the user's settings through the filters mapper, then maps each remaining record to a
 * cell. The item mapper is told whether the history spans all chains (null network or chain id)
 * and whether the wallet is watch-only. Paging is handed to HistoryPageFlow, which receives this
 * use case itself.
 */
package app.history.flow2

import wallets.WalletsRepository

import activity.ActivityCell
import activity.HistoryPageParams
import app.history.HistoryRepository
import history.PendingRecord
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The repositories and mappers other than walletsRepository are not private, and this instance is
 * passed to HistoryPageFlow.
 */
internal class GetHistoryListUseCaseImpl(
    private val walletsRepository: WalletsRepository,
    val historyRepository: HistoryRepository,
    val requestFactory: HistoryRequestFactory,
    val listProcessor: HistoryFiltersMapper,
    val itemMapper: HistoryListUiItemMapper,
) : GetHistoryListUseCase {

    override suspend fun getHistoryFlow(
        request: HistoryPageParams,
        settings: HistoryFiltersSettings,
        addressesClicked: Set<Pair<Int, String>>?,
        openedItemsSet: Set<Pair<Int, String>>?,
    ): Flow<List<ActivityCell>>? {
        // Without a network the history is aggregated across chains and always gets a flow; for a
        // single chain a flow is built only when the history API serves that chain.
        if (request.network == null || historyRepository.isChainSupported(request.network.chainId)) {
            val isAggregatedHistory = request.network == null
            // Watch-only status is read once per call and applied to every cell the flow produces.
            val isWatchOnly = walletsRepository.isPublicOnly(request.walletAddress)
            // The returned flow is cold, so no page is fetched until it is collected.
            return historyFlow(
                request = request,
                addressesClicked = addressesClicked,
                settings = settings,
                addressesOpened = openedItemsSet,
                isAggregatedHistory = isAggregatedHistory,
                isWatchOnly = isWatchOnly,
            )
        }
        // Null means the chain is unsupported, which differs from an empty history list.
        return null
    }

    override suspend fun getNewestListItems(request: HistoryPageParams, settings: HistoryFiltersSettings): List<ActivityCell>? {
        val network = request.network
        // Unlike getHistoryFlow, this does no chain-support check; it always asks for the first
        // page with no cursor and the caller's page size.
        val pageRequest = requestFactory.createRequest(
            network = request.network,
            walletAddress = request.walletAddress,
            requestType = PendingRecord.PageType.FIRST_PAGE,
            nextPageParam = null,
            perPageSize = request.pageSize,
        )
        val isAggregatedHistory = network == null
        val isWatchOnly = walletsRepository.isPublicOnly(request.walletAddress)
        val response = historyRepository.fetchHistory(pageRequest)
        // A null response gives null, and an empty response gives an empty list.
        return response?.let { list ->
            // The filters mapper works on the mutable copy in place.
            val sortedFiltered = list.toMutableList()
            listProcessor.toFilters(sortedFiltered, settings)
            // Each record left after filtering becomes exactly one cell, kept in the order the
            // filters mapper produced.
            sortedFiltered.map { itemMapper.mapItemToUiItem(it, isAggregatedHistory, isWatchOnly) }
        }
    }

    override suspend fun getPendingUiItems(
        chainId: Int?,
        walletAddress: String,
        settings: HistoryFiltersSettings,
    ): List<ActivityCell> {
        val isAggregatedHistory = chainId == null
        // A null chainId asks for pending items on all chains. This method never returns null.
        val list = historyRepository.fetchPendingItems(
            address = walletAddress,
            chainId = chainId,
        )
        val isWatchOnly = walletsRepository.isPublicOnly(walletAddress)
        // The filters mapper works on the mutable copy in place.
        val sortedFiltered = list.toMutableList()
        listProcessor.toFilters(sortedFiltered, settings)
        return sortedFiltered.map { itemMapper.mapItemToUiItem(it, isAggregatedHistory, isWatchOnly) }
    }

    private fun historyFlow(
        request: HistoryPageParams,
        addressesClicked: Set<Pair<Int, String>>?,
        settings: HistoryFiltersSettings,
        addressesOpened: Set<Pair<Int, String>>?,
        isAggregatedHistory: Boolean,
        isWatchOnly: Boolean,
    ): Flow<List<ActivityCell>> = flow {
        // Inside the flow builder, `this` is the collector, so the qualified
        // `this@GetHistoryListUseCaseImpl` is needed to pass the use case. Everything
        // HistoryPageFlow emits goes to whoever collects the flow.
        HistoryPageFlow(request, addressesClicked, addressesOpened, this@GetHistoryListUseCaseImpl, settings, isAggregatedHistory, isWatchOnly)
            .invoke(this)
    }
}
