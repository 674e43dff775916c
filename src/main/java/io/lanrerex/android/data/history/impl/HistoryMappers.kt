/*
 * Converts history between server view items, the app's own pending sends, stored HistoryEntry
 * rows and the HistoryListItem model. Type, rating and status strings become integer codes, with
 * -1 for any unrecognised text. Missing ids and hashes are stored as empty strings, which toModel
 * turns back into null. Content is stored as a ProtoBuf byte array, encoded when a row is built
 * and decoded when it is read. Rows from toEntity and toPendingEntity are both read back through
 * toModel.
 */
package io.lanrerex.android.data.history.impl

import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.data.history.api.model.HistoryListResponse
import io.lanrerex.android.data.history.api.model.HistoryPendingItem
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.protobuf.ProtoBuf

@OptIn(ExperimentalSerializationApi::class)
object HistoryMappers {

    /**
     * Server items leave every local-send field null, and status text maps to codes such as
     * pending 1 and success 0, with -1 for unknown text.
     */
    fun toEntity(
        walletAddress: String,
        item: HistoryListResponse.ViewItem,
    ): HistoryRepositoryModels.HistoryEntry {
        return HistoryRepositoryModels.HistoryEntry(
            id = item.id.orEmpty(),
            hash = item.hash.orEmpty(),
            walletAddress = walletAddress,
            chainId = item.chainId,
            timestampMs = item.timeMs,
            type = toType(item.type),
            rating = toReliability(item.rating),
            status = when (item.status) {
                "pending" -> 1
                "success" -> 0
                "failed" -> 2
                "expired" -> 3
                "cancelled" -> 4
                else -> -1
            },
            keywords = item.keywords.toList(),
            timeLeftSec = item.timeLeftSec,
            nonce = item.txMeta?.nonce,
            txType = item.txMeta?.type,
            content = ProtoBuf.encodeToByteArray(
                HistoryListItem.Content.serializer(),
                item.content,
            ),
            itemType = null,
            sendingParams = null,
            localTxPayload = null,
            pendingTxInfoJson = null,
            changes = null,
        )
    }

    /**
     * The app's own sent transaction as a pending row: empty id, status pending, with what is
     * needed to speed it up or cancel it.
     */
    fun toPendingEntity(item: HistoryPendingItem): HistoryRepositoryModels.HistoryEntry {
        val viewItem = item.viewItem
        // nonce prefers the pending item's own value and falls back to the view item's txMeta
        // nonce only when that is null.
        return HistoryRepositoryModels.HistoryEntry(
            id = "",
            hash = viewItem.hash.orEmpty(),
            walletAddress = item.walletAddress,
            chainId = viewItem.chainId,
            timestampMs = viewItem.timeMs,
            type = toType(viewItem.type),
            rating = toReliability(viewItem.rating),
            status = 1,
            keywords = viewItem.keywords.toList(),
            timeLeftSec = viewItem.timeLeftSec,
            nonce = item.nonce ?: viewItem.txMeta?.nonce,
            txType = viewItem.txMeta?.type,
            content = ProtoBuf.encodeToByteArray(
                HistoryListItem.Content.serializer(),
                viewItem.content,
            ),
            itemType = item.itemType,
            sendingParams = item.sendingParams,
            localTxPayload = item.payload,
            pendingTxInfoJson = item.pendingTxData,
            changes = item.changes,
        )
    }

    /**
     * Several fields change name on the way out: txType becomes meta, itemType becomes txType,
     * pendingTxInfoJson becomes label, and localTxPayload becomes rawData. Rating 1 sets isScam
     * and rating 2 sets isSuspicious, while 0 and -1 set neither flag. A pending row from
     * toPendingEntity comes back with a null id because its stored id is empty. Decoding throws if
     * the content bytes are not a valid Content encoding.
     */
    fun toModel(
        entity: HistoryRepositoryModels.HistoryEntry,
    ): HistoryListItem {
        return HistoryListItem(
            id = entity.id.takeIf { it.isNotEmpty() },
            hash = entity.hash.takeIf { it.isNotEmpty() },
            walletAddress = entity.walletAddress,
            nonce = entity.nonce,
            rawData = entity.localTxPayload,
            chainId = entity.chainId,
            timeMs = entity.timestampMs,
            type = entity.type,
            status = entity.status,
            isScam = entity.rating == 1,
            isSuspicious = entity.rating == 2,
            keywords = entity.keywords,
            meta = entity.txType,
            content = ProtoBuf.decodeFromByteArray(
                HistoryListItem.Content.serializer(),
                entity.content,
            ),
            label = entity.pendingTxInfoJson,
            txType = entity.itemType,
            sendingParams = entity.sendingParams,
            changes = entity.changes,
        )
    }

    /**
     * Unknown strings give -1 instead of failing, and that -1 is stored as the row's type.
     */
    fun toType(value: String) = when (value) {
        "transaction" -> 0
        "limitOrder" -> 1
        "fusionSwap" -> 2
        else -> -1
    }

    /**
     * Only scam and suspicious affect toModel's flags, so reliable and unknown ratings look the
     * same there.
     */
    fun toReliability(value: String) = when (value) {
        "reliable" -> 0
        "scam" -> 1
        "suspicious" -> 2
        else -> -1
    }
}
