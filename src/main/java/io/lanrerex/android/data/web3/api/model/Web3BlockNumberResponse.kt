package io.lanrerex.android.data.web3.api.model

import kotlinx.serialization.Serializable

/**
 * Model for deserializing a JSON-RPC block number response.
 */
@Serializable
data class Web3BlockNumberResponse(
    val id: Long?,
    val jsonrpc: String,
    val result: BlockNumberResponse? = null,
    val error: Web3Error? = null,
)
