/*
 * Serializable transaction passed for decoding, with addresses, calldata and value held as
 * strings. Gas price and limit may be null, and hash defaults to null so callers can leave it out.
 */
package io.lanrerex.android.data.tx_decoder.api.request

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TxDecoderTransaction(
    val fromAddress: String,
    val toAddress: String,
    val calldata: String,
    val value: String,
    val gasPrice: String?,
    val gasLimit: String?,
    val hash: String? = null,
)
