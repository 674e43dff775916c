/*
 * Serializable record pairing a wallet address and a history ViewItem with raw pending transaction
 * data, its item type and sending params.
 */
package io.lanrerex.android.data.history.api.model

import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import io.lanrerex.android.data.entities.tx.TxSendingParams
import kotlinx.serialization.Serializable

/**
 * nonce, payload and changes default to null, so callers may omit them.
 */
@Serializable
data class HistoryPendingItem(
    val walletAddress: String,
    val viewItem: HistoryListResponse.ViewItem,
    val pendingTxData: String,
    val itemType: TxHistoryItemType,
    val sendingParams: TxSendingParams,
    val nonce: Long? = null,
    val payload: ByteArray? = null,
    val changes: List<HistoryTransactionChange>? = null,
)
