/*
 * Request body that carries a TxDecoderTransaction with chain id, language code and format; unlike
 * the operation request, it has no wallet address field.
 */
package io.lanrerex.android.data.tx_decoder.impl.requests

import androidx.annotation.Keep
import io.lanrerex.android.data.tx_decoder.api.request.TxDecoderTransaction
import kotlinx.serialization.Serializable

/**
 * Like the operation request, it is kept from shrinking and is serializable.
 */
@Keep
@Serializable
internal data class TxDecoderConfirmScreenTransactionRequest(
    val requestId: String,
    val chainId: Int,
    val langCode: String,
    val format: TxDecoderRequestFormat,
    val transaction: TxDecoderTransaction,
)
