/*
 * Serializable request body that combines a wallet string, transaction data, a chain id and a URL.
 */
package io.lanrerex.android.data.scam_protection.api.request

import kotlinx.serialization.Serializable

@Serializable
data class CheckTxRequest(
    val wallet: String,
    val data: TransactionData,
    val chainId: Int,
    val url: String,
)
