/*
 * Describes a history list payload for kotlinx.serialization: a counter read from the JSON key
 * "cache_counter" plus ViewItem entries, each with optional ViewItemMeta under txMeta.
 */
package io.lanrerex.android.data.history.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HistoryListResponse(
    @SerialName("cache_counter")
    val cacheCounter: Int,
    val items: List<ViewItem>,
) {
    /**
     * One history entry; id, hash, timeLeftSec and txMeta may be null, and content reuses
     * HistoryListItem.Content.
     */
    @Serializable
    data class ViewItem(
        val id: String?,
        val hash: String?,
        val chainId: Int,
        val timeMs: Long,
        val rating: String,
        val status: String,
        val type: String,
        val content: HistoryListItem.Content,
        val keywords: Array<String>,
        val timeLeftSec: Long?,
        val txMeta: ViewItemMeta?,
    )

    @Serializable
    data class ViewItemMeta(
        val nonce: Long?,
        val type: String,
    )
}
