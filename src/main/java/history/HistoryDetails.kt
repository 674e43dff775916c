/*
 * Immutable details of one history entry. Only id, isFusion, isLimitOrder and items are non-null.
 * The send metadata and nested screens reuse the response's own types.
 */
package history

import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse

data class HistoryDetails(
    val id: String,
    val txType: String?,
    val hash: String?,
    val orderHash: String?,
    val title: String?,
    val timestampMs: Long?,
    val status: String?,
    val statusTitle: String?,
    val isFusion: Boolean,
    val isLimitOrder: Boolean,
    val items: List<Any>,
    val sendTxMeta: HistoryDetailsResponse.SendTransactionMeta?,
    val eventType: String?,
    val nestedScreens: List<HistoryDetailsResponse.NestedScreen>?,
)
