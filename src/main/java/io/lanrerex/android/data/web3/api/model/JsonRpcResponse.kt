/*
 * Generic JSON-RPC reply; result, error and id each stay null when absent.
 */
package io.lanrerex.android.data.web3.api.model

import kotlinx.serialization.Serializable

@Serializable
class JsonRpcResponse<T>(
    val result: T? = null,
    val error: JsonRpcError? = null,
    val id: Long? = null,
)
