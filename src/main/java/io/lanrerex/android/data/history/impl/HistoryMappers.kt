package io.lanrerex.android.data.history.impl

import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.data.history.api.model.HistoryListResponse

object HistoryMappers {

    fun toEntity(
        walletAddress: String,
        item: HistoryListResponse.ViewItem,
    ): HistoryRepositoryModels.HistoryEntry {
        // Null id or hash from the response becomes an empty string here; toModel turns empty back
        // into null.
        return HistoryRepositoryModels.HistoryEntry(
            id = item.id.orEmpty(),
            hash = item.hash.orEmpty(),
            walletAddress = walletAddress,
            chainId = item.chainId,
            timeMs = item.timeMs,
            type = toType(item.type),
            reliability = toReliability(item.rating),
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
            metaType = item.txMeta?.type,
            content = t60.ByteCodec.encode(
                serializer = HistoryListItem.Content.serializer(),
                value = item.content,
            ),
            txType = null,
            sendingParams = null,
            rawData = null,
            label = null,
            changes = null,
        )
    }

    fun toModel(
        entity: HistoryRepositoryModels.HistoryEntry,
    ): HistoryListItem {
        return HistoryListItem(
            id = entity.id.takeIf { it.isNotEmpty() },
            hash = entity.hash.takeIf { it.isNotEmpty() },
            walletAddress = entity.walletAddress,
            nonce = entity.nonce,
            rawData = entity.rawData,
            chainId = entity.chainId,
            timeMs = entity.timeMs,
            type = entity.type,
            status = entity.status,
            isScam = entity.reliability == 1,
            isSuspicious = entity.reliability == 2,
            keywords = entity.keywords,
            meta = entity.metaType,
            content = t60.ByteCodec.decode(
                HistoryListItem.Content.serializer(),
                entity.content,
            ),
            label = entity.label,
            txType = entity.txType,
            sendingParams = entity.sendingParams,
            changes = entity.changes,
        )
    }

    fun toType(value: String) = when (value) {
        "transaction" -> 0
        "limitOrder" -> 1
        "fusionSwap" -> 2
        else -> -1
    }

    fun toReliability(value: String) = when (value) {
        "reliable" -> 0
        "scam" -> 1
        "suspicious" -> 2
        else -> -1
    }
}
