/*
 * Models a decoded transaction details screen as kotlinx.serialization classes read from a JSON
 * payload. The response holds a header row, groups of rows, and optional buttons, nested screens
 * and send metadata. Each row pairs a KeyItem with a ValueItem. Each of these has a type string
 * and a broad, mostly nullable Value, and the type decides which fields are used. Nested screens
 * reuse the same row groups and are identified by id.
 */
package io.lanrerex.android.data.tx_decoder_history.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, every property here that lacks a default must appear in the payload
 * or decoding fails, even if it is nullable. A nullable property then only allows an explicit
 * null.
 */
@Serializable
data class HistoryDetailsResponse(
    val chainId: Int,
    val txType: String?,
    val header: ScreenItem,
    val expandable: Boolean?,
    val data: List<ScreenItemGroup>,
    val buttons: List<ScreenButton>?,
    val nestedScreens: List<NestedScreen>?,
    val sendTxMeta: SendTransactionMeta?,
    val eventType: String?,
) {
    @Serializable
    data class ScreenItem(
        val key: KeyItem?,
        val value: ValueItem?,
    )

    @Serializable
    data class KeyItem(
        val type: String,
        val value: Value?,
    ) {
        @Serializable
        data class Value(
            val title: String?,
            val subTitle: String?,
            val titleType: String?,
            val type: String?,
            val amount: Int?,
            val token: Token?,
            val firstToken: Token?,
            val secondToken: Token?,
            val color: String?,
            val hash: String?,
            val icon: String?,
            val leftIcon: String?,
            val rightIcon: String?,
            val iconAction: String?,
            val text: String?,
            val url: String?,
            val iconUrl: IconUrl?,
        )
    }

    @Serializable
    data class ValueItem(
        val type: String,
        val value: Value?,
    ) {
        /**
         * Under default settings hideable is the only field here that may be left out entirely,
         * and it decodes to false when missing.
         */
        @Serializable
        data class Value(
            val status: String?,
            val text: String?,
            val title: String?,
            val data: String?,
            val subtitle: String?,
            val firstTitle: String?,
            val firstTitleColor: String?,
            val titleColor: String?,
            val firstSubtitle: String?,
            val secondTitle: String?,
            val secondTitleColor: String?,
            val secondSubtitlePostfix: String?,
            val secondSubtitlePostfixColor: String?,
            val secondSubtitle: String?,
            val icon: String?,
            // Optional in the payload; only encoded when set or when defaults are encoded
            @SerialName("isHideable") val hideable: Boolean = false,
        )
    }

    /**
     * Both variants are non-null, so a payload with only one of them fails to decode.
     */
    @Serializable
    data class IconUrl(
        val svg: String,
        val png: String,
    )

    @Serializable
    data class Token(
        val standard: String,
        val address: String,
        val name: String,
        val symbol: String,
        val decimals: Int?,
        val logoURI: String?,
    )

    @Serializable
    data class ScreenItemGroup(
        val items: List<ScreenItem>,
    )

    @Serializable
    data class ScreenButton(
        val type: String,
        val kind: String,
    )

    /**
     * Its Header holds only a key item, while the top-level header also carries a value.
     */
    @Serializable
    data class NestedScreen(
        val id: String,
        val header: Header,
        val data: List<ScreenItemGroup>,
    ) {
        @Serializable
        data class Header(
            val key: KeyItem?,
        )
    }

    /**
     * amount is kept as a string as received, unlike the Int amount in KeyItem.Value.
     */
    @Serializable
    data class SendTransactionMeta(
        val receiverAddress: String,
        val tokenAddress: String,
        val amount: String,
    )
}
