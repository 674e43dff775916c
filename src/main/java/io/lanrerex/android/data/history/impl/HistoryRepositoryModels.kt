/*
 * Storage contract for cached transaction history entries, plus the HistoryEntry record it reads
 * and writes. Queries select by wallet, chain and timestamp. They page or scan a time range, fetch
 * by hash, watch results as Flows, and delete by wallet, hash, nonce, age or all at once. Besides
 * the encoded content, HistoryEntry holds optional fields such as sending parameters, a local
 * payload, pending-transaction JSON and token changes. Its equals and hashCode treat byte arrays
 * by content, so entries compare by value.
 */
package io.lanrerex.android.data.history.impl

import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import io.lanrerex.android.data.entities.tx.TxSendingParams
import io.lanrerex.android.data.history.api.model.HistoryTransactionChange
import kotlinx.coroutines.flow.Flow

interface HistoryRepositoryModels {
    /**
     * chainId is nullable here, while getItemsForChain and getItemsInRange require it and instead
     * accept a null wallet.
     */
    suspend fun getItemsPage(
        chainId: Int?,
        walletAddress: String,
        fromMs: Long,
        limit: Int,
    ): List<HistoryEntry>

    suspend fun insertItems(entities: List<HistoryEntry>)

    suspend fun deleteItemsByWallet(chainId: Int, walletAddress: String)

    /**
     * Returns a Flow rather than a list, so callers collect it instead of reading once. Both
     * filters are nullable.
     */
    fun observeItemsByWallet(walletAddress: String?, chainId: Int?): Flow<List<HistoryEntry>>

    suspend fun getLatestItem(walletAddress: String?, segment: Int?): HistoryEntry?

    suspend fun getPendingItems(walletAddress: String): List<HistoryEntry>

    suspend fun getItemByHash(hash: String): HistoryEntry?

    suspend fun deleteExpiredItems(chainId: Int, cutoffTimestamp: Long)

    suspend fun getItemsForChain(
        chainId: Int,
        walletAddress: String?,
        fromTimestamp: Long,
        limit: Int,
    ): List<HistoryEntry>

    /**
     * Bounded on both ends by fromTimestamp and toTimestamp and capped by limit, unlike
     * getItemsPage, which takes only a starting time.
     */
    suspend fun getItemsPageInRange(
        chainId: Int?,
        walletAddress: String,
        fromTimestamp: Long,
        toTimestamp: Long,
        limit: Int,
    ): List<HistoryEntry>

    suspend fun getAllItems(): List<HistoryEntry>

    fun observeItemsSince(
        chainId: Int,
        afterTimestamp: Long,
        walletAddress: String,
    ): Flow<List<HistoryEntry>>

    suspend fun deleteAllItems()

    suspend fun getItemsByWallet(chainId: Int, walletAddress: String): List<HistoryEntry>

    suspend fun getItemsInRange(
        chainId: Int,
        walletAddress: String?,
        fromTimestamp: Long,
        toTimestamp: Long,
        limit: Int,
    ): List<HistoryEntry>

    /**
     * Both this delete and deleteByNonce are scoped by chainId as well as by the hash or nonce.
     */
    suspend fun deleteByHash(chainId: Int, hash: String)

    /**
     * Removes the app's own pending item with this nonce (a replaced or confirmed transaction).
     */
    suspend fun deleteByNonce(chainId: Int, nonce: Long)

    /**
     * A plain class rather than a data class, so equals, hashCode and toString are written by
     * hand. content and localTxPayload are ByteArrays, whose default equality compares identity
     * and not bytes.
     */
    class HistoryEntry(
        val id: String,
        val hash: String,
        val walletAddress: String,
        val chainId: Int,
        val timestampMs: Long,
        val type: Int,
        val rating: Int,
        val status: Int,
        val keywords: List<String>,
        val timeLeftSec: Long?,
        val nonce: Long?,
        val txType: String?,
        val content: ByteArray,
        val itemType: TxHistoryItemType?,
        val sendingParams: TxSendingParams?,
        val localTxPayload: ByteArray?,
        val pendingTxInfoJson: String?,
        val changes: List<HistoryTransactionChange>?,
    ) {

        // Folds every field into the hash with the multiply-by-31 scheme, using contentHashCode
        // for the arrays. Two entries whose content bytes match but sit in separate arrays
        // therefore hash alike, which keeps hashCode in step with equals.
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + hash.hashCode()
            result = 31 * result + walletAddress.hashCode()
            result = 31 * result + chainId
            result = 31 * result + timestampMs.hashCode()
            result = 31 * result + type
            result = 31 * result + rating
            result = 31 * result + status
            result = 31 * result + keywords.hashCode()
            // A null field adds 0, so null and a value whose hash is 0 hash alike, while equals
            // still tells them apart.
            result = 31 * result + (timeLeftSec?.hashCode() ?: 0)
            result = 31 * result + (nonce?.hashCode() ?: 0)
            result = 31 * result + (txType?.hashCode() ?: 0)
            result = 31 * result + content.contentHashCode()
            result = 31 * result + (itemType?.hashCode() ?: 0)
            result = 31 * result + (sendingParams?.hashCode() ?: 0)
            result = 31 * result + (localTxPayload?.contentHashCode() ?: 0)
            result = 31 * result + (pendingTxInfoJson?.hashCode() ?: 0)
            result = 31 * result + (changes?.hashCode() ?: 0)
            return result
        }

        // Byte arrays are compared by content here, not by reference.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HistoryEntry) return false

            // Compares every constructor field. The nullable contentEquals used for localTxPayload
            // returns true when both sides are null.
            return id == other.id &&
                    hash == other.hash &&
                    walletAddress == other.walletAddress &&
                    chainId == other.chainId &&
                    timestampMs == other.timestampMs &&
                    type == other.type &&
                    rating == other.rating &&
                    status == other.status &&
                    keywords == other.keywords &&
                    timeLeftSec == other.timeLeftSec &&
                    nonce == other.nonce &&
                    txType == other.txType &&
                    content.contentEquals(other.content) &&
                    itemType == other.itemType &&
                    sendingParams == other.sendingParams &&
                    localTxPayload.contentEquals(other.localTxPayload) &&
                    pendingTxInfoJson == other.pendingTxInfoJson &&
                    changes == other.changes
        }

        // Prints both arrays with contentToString, so their bytes appear instead of an array
        // reference, and a null localTxPayload prints as null.
        override fun toString(): String {
            return "HistoryListItemEntity(" +
                    "id=$id, " +
                    "hash=$hash, " +
                    "walletAddress=$walletAddress, " +
                    "chainId=$chainId, " +
                    "timestampMs=$timestampMs, " +
                    "type=$type, " +
                    "rating=$rating, " +
                    "status=$status, " +
                    "keywords=${keywords}, " +
                    "timeLeftSec=$timeLeftSec, " +
                    "nonce=$nonce, " +
                    "txType=$txType, " +
                    "content=${content.contentToString()}, " +
                    "itemType=$itemType, " +
                    "sendingParams=$sendingParams, " +
                    "localTxPayload=${localTxPayload.contentToString()}, " +
                    "pendingTxInfoJson=$pendingTxInfoJson, " +
                    "changes=$changes" +
                    ")"
        }
    }
}
