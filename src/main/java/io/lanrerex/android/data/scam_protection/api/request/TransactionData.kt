/*
 * Carries a JSON-RPC call's method, id, version and nullable params array, serialized as the data
 * of a transaction report.
 */
package io.lanrerex.android.data.scam_protection.api.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

@Serializable
data class TransactionData(
    val method: String,
    val id: Long,
    val jsonrpc: String,
    val params: JsonArray?,
) {
    // JSON-RPC version is fixed to "2.0"
    constructor(method: String, id: Long, params: JsonArray?) : this(method, id, "2.0", params)
}
