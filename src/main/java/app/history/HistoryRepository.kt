package app.history

import history.EventLocaleSettings
import history.PendingRecord
import io.lanrerex.android.data.entities.token.RawTokenWithTags
import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.data.history.api.model.HistoryPendingItem
import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse
import kotlinx.coroutines.flow.Flow

/**
 * Repository for the wallet's transaction history: pages from the history API cached in the
 * database, and the app's own pending transactions until the API reports them.
 */
interface HistoryRepository {
    //region Observe

    /**
     * Emits the page the request asks for: cached items first when there are any, then the
     * items from the API.
     */
    fun getHistory(request: PendingRecord): Flow<List<HistoryListItem>>

    /**
     * Items of [address] on [chainId] newer than [startTime] (ms), updated on every change.
     */
    fun observeRecentTransactions(chainId: Int, startTime: Long, address: String): Flow<List<HistoryListItem>>

    /**
     * The pending items of [walletAddress] (a null chain id: every chain), updated on every change.
     */
    fun getPendingItems(walletAddress: String, chainId: Int?): Flow<List<HistoryListItem>>

    //endregion

    //region Load

    /**
     * One page from the API (stored in the cache); null when the API call fails.
     */
    suspend fun fetchHistory(request: PendingRecord): List<HistoryListItem>?

    suspend fun fetchPendingItems(address: String, chainId: Int?): List<HistoryListItem>

    suspend fun fetchTokens(address: String, chainId: Int?): List<RawTokenWithTags>

    suspend fun getHistoryItem(chainId: Int, hash: String): HistoryListItem?

    /**
     * The stored item [hash] of [chainId] with the signing input a change (speed up, cancel)
     * starts from and its item type: the app's own, else taken from the node's copy; null when
     * nothing is stored.
     */
    suspend fun findTransaction(chainId: Int, hash: String): HistoryListItem?

    /**
     * One event's details screen from the API, formatted for the locale of [settings].
     */
    suspend fun getHistoryDetails(settings: EventLocaleSettings): HistoryDetailsResponse

    /**
     * Whether the history API serves [chainId].
     */
    suspend fun isChainSupported(chainId: Int): Boolean

    //endregion

    //region Modify

    suspend fun saveHistoryItem(item: HistoryPendingItem)

    /**
     * Reloads the newest page of the wallet that sent [transactionHash] so its final state is stored.
     */
    suspend fun refreshTransaction(chainId: Int, transactionHash: String)

    suspend fun deleteTransaction(chainId: Int, hash: String)

    suspend fun clearAll()

    //endregion
}
