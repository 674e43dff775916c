/*
 * Serializable error object of a JSON-RPC reply; a missing message decodes to its default.
 */
package io.lanrerex.android.data.web3.api.model

import kotlinx.serialization.Serializable

@Serializable
class JsonRpcError(
    val code: Int,
    val message: String = "",
)
