/*
 * Bundles a request id, chain id, language code, number format and a raw data string into one
 * serializable payload.
 */
package io.lanrerex.android.data.tx_decoder.impl.requests

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TxDecoderHistoryDetailsRequest(
    val requestId: String,
    val chainId: Int,
    val langCode: String,
    val format: TxDecoderRequestFormat,
    val data: String,
)
