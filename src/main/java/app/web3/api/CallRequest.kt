/*
 * Builds the eth_call JSON-RPC params: the transaction object, encoded with its serializer,
 * followed by the block tag's name when a tag is present.
 */
package app.web3.api

import io.lanrerex.android.data.blockchain.QuantityTag
import io.lanrerex.android.data.web3.api.model.EthTxItem
import io.lanrerex.android.data.web3.api.model.Web3Method
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray

internal class CallRequest(
    val request: EthTxItem,
    val tag: QuantityTag?
) : Web3CallBase(Web3Method.eth_call) {

    /**
     * Defaults the tag to latest; calling the primary constructor with null omits the tag from the
     * params.
     */
    constructor(item: EthTxItem) : this(item, QuantityTag.latest)

    override fun toJsonParams(): JsonArray = buildJsonArray {
        add(Json.encodeToJsonElement(EthTxItem.serializer(), request))
        tag?.let { add(tag.name) }
    }
}
