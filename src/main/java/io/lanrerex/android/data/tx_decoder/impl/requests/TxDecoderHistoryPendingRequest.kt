/*
 * Matches the details request field for field, except that it sends a structured transaction
 * instead of a raw data string.
 */
package io.lanrerex.android.data.tx_decoder.impl.requests

import androidx.annotation.Keep
import io.lanrerex.android.data.tx_decoder.api.request.TxDecoderTransaction
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TxDecoderHistoryPendingRequest(
    val requestId: String,
    val chainId: Int,
    val langCode: String,
    val format: TxDecoderRequestFormat,
    val transaction: TxDecoderTransaction,
)
