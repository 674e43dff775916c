/*
 * Request body that pairs an operation string with a wallet address, chain id, language code and
 * format.
 */
package io.lanrerex.android.data.tx_decoder.impl.requests

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keeps the class from being removed by code shrinking.
 */
@Keep
@Serializable
internal data class TxDecoderConfirmScreenOperationRequest(
    val requestId: String,
    val chainId: Int,
    val langCode: String,
    val walletAddress: String,
    val format: TxDecoderRequestFormat,
    val operation: String,
)
