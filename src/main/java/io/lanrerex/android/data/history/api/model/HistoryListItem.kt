/*
 * Models one transaction history entry: chain fields such as hash, nonce, chain id and timestamp
 * sit beside a Content tree of labels, icons, badges and a related wallet. Only the nested Content
 * types are marked @Serializable, while type and status stay plain Ints.
 */
package io.lanrerex.android.data.history.api.model

import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import io.lanrerex.android.data.entities.tx.TxSendingParams
import kotlinx.serialization.Serializable

/**
 * A plain class rather than a data class, so two items compare equal only when they are the same
 * instance.
 */
class HistoryListItem(
    val id: String?,
    val hash: String?,
    val walletAddress: String,
    val nonce: Long?,
    val rawData: ByteArray?,
    val chainId: Int,
    val timeMs: Long,
    val type: Int,
    val status: Int,
    val isScam: Boolean,
    val isSuspicious: Boolean,
    val keywords: List<String>,
    val meta: String?,
    val content: Content,
    val label: String?,
    val txType: TxHistoryItemType?,
    val sendingParams: TxSendingParams?,
    val changes: List<HistoryTransactionChange>?,
) {
    /**
     * Every field defaults to null, so any of them may be missing when decoding; the generated
     * equals compares the Array fields by reference.
     */
    @Serializable
    data class Content(
        val titleIcon: IconUrl? = null,
        val title: Label? = null,
        val subTitle: Label? = null,
        val rightTitle: Label? = null,
        val rightSubTitle: Label? = null,
        val related: RelatedWallet? = null,
        val leftColumn: Array<Label>? = null,
        val rightColumn: Array<Label>? = null,
        val badges: Array<Badge>? = null,
        val icons: Array<Image>? = null,
    ) {
        @Serializable
        data class IconUrl(
            val url: IconUrlContainer,
        ) {
            @Serializable
            class IconUrlContainer(
                val svg: String
            )
        }

        @Serializable
        data class Image(
            val type: String,
            val url: String?,
            val placeholder: String?,
            val address: String?,
            val symbol: String?,
            val id: String?
        )

        /**
         * isHideable falls back to false when absent.
         */
        @Serializable
        data class Label(
            val text: String,
            val style: String,
            val mode: String,
            val isHideable: Boolean = false
        )

        @Serializable
        data class Badge(
            val text: String,
            val style: String
        ) {
            /**
             * Shorthand that fills style with "blue".
             */
            constructor(text: String) : this(text, "blue")
        }

        @Serializable
        data class RelatedWallet(
            val title: String,
            val address: String
        )
    }
}
