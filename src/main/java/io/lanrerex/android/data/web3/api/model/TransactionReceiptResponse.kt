/*
 * Serializable transaction receipt with only status and hash, both required strings.
 */
package io.lanrerex.android.data.web3.api.model

import kotlinx.serialization.Serializable

@Serializable
class TransactionReceiptResponse(
    val status: String,
    val transactionHash: String,
)
