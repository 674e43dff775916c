/*
 * Serializable envelope for a string result; jsonrpc, result and error default to null, so
 * decoding accepts input that omits them.
 */
package io.lanrerex.android.data.web3.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Web3StringResponse(
    val id: Long?,
    val jsonrpc: String? = null,
    val result: String? = null,
    val error: Web3Error? = null,
)
