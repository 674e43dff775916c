/*
 * Serializable envelope for a receipt result; result and error default to null, so decoding
 * accepts input missing either.
 */
package io.lanrerex.android.data.web3.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Web3ReceiptResponse(
    val id: Long?,
    val jsonrpc: String,
    val result: TransactionReceiptResponse? = null,
    val error: Web3Error? = null,
)
