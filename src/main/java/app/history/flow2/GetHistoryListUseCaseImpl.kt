package app.history.flow2

import wallets.WalletsRepository

import app.history.HistoryRepository
import history.PendingRecord
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings
import kotlinx.coroutines.flow.Flow

internal class GetHistoryListUseCaseImpl(
    private val walletsRepository: WalletsRepository,
    private val historyRepository: HistoryRepository,
    private val requestFactory: HistoryRequestFactory,
    private val listProcessor: HistoryFiltersMapper,
    private val itemMapper: HistoryListUiItemMapper,
) : GetHistoryListUseCase {

    override suspend fun getHistoryFlow(
        request: HistoryRequest,
        settings: HistoryFiltersSettings,
        addressesClicked: HashSet<String>,
        openedItemsSet: HashSet<String>,
    ): Flow<List<Any>>? {
        // Without a network the history is aggregated across chains and always gets a flow; for a
        // single chain a flow is built only when the history API serves that chain.
        if (request.network == null || historyRepository.isChainSupported(request.network.chainId)) {
            val isAggregatedHistory = request.network == null
            val isWatchOnly = walletsRepository.isWatchOnly(request.walletAddress)
            return historyFlow(
                request = request,
                addressesClicked = addressesClicked,
                settings = settings,
                addressesOpened = openedItemsSet,
                isAggregatedHistory = isAggregatedHistory,
                isWatchOnly = isWatchOnly,
            )
        }
        // Null means a single-chain request with nothing pending, so no flow is started.
        return null
    }

    /**
     * Always requests the first page with the request's limit and no next-page cursor.
     */
    override suspend fun getNewestListItems(request: HistoryRequest, settings: HistoryFiltersSettings): List<Any>? {
        val network = request.network
        val pageRequest = requestFactory.createRequest(
            network = request.network,
            walletAddress = request.walletAddress,
            requestType = PendingRecord.PageType.FIRST_PAGE,
            nextPageParam = null,
            perPageSize = request.limit,
        )
        val isAggregatedHistory = network == null
        val isWatchOnly = walletsRepository.isWatchOnly(request.walletAddress)
        // A null response is passed through as null rather than an empty list.
        val response = historyRepository.fetchHistory(pageRequest)
        return response?.let { list ->
            // The filters mapper works on the mutable copy in place.
            val sortedFiltered = list.toMutableList()
            listProcessor.toFilters(sortedFiltered, settings)
            // Items are mapped after filtering, so only entries kept by the filter settings reach
            // the UI.
            sortedFiltered.map { itemMapper.mapItem(it, isAggregatedHistory, isWatchOnly) }
        }
    }

    override suspend fun getPendingUiItems(
        chainId: Int?,
        walletAddress: String,
        settings: HistoryFiltersSettings,
    ): List<Any> {
        // A null chain id asks for pending items across all chains and marks the items as
        // aggregated.
        val isAggregatedHistory = chainId == null
        val list = historyRepository.fetchPendingItems(
            address = walletAddress,
            chainId = chainId,
        )
        val isWatchOnly = walletsRepository.isWatchOnly(walletAddress)
        // The filters mapper works on the mutable copy in place.
        val sortedFiltered = list.toMutableList()
        listProcessor.toFilters(sortedFiltered, settings)
        return sortedFiltered.map { itemMapper.mapItem(it, isAggregatedHistory, isWatchOnly) }
    }
}
