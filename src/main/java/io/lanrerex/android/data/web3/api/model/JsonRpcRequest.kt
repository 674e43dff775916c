/*
 * Serializable JSON-RPC request whose parameters are kept as a raw JSON array.
 */
package io.lanrerex.android.data.web3.api.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

@Serializable
data class JsonRpcRequest(
    val id: Long,
    val jsonrpc: String,
    val method: String,
    val params: JsonArray? = null,
) {
    /**
     * Shorthand that fixes id at 0 and jsonrpc at "2.0".
     */
    constructor(method: String, params: JsonArray?) : this(0, "2.0", method, params)
}
