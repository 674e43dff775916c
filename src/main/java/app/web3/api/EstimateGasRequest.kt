/*
 * Builds the eth_estimateGas params as the serialized transaction, followed by the tag name only
 * when the tag is non-null; no constructor here defaults the tag.
 */
package app.web3.api

import io.lanrerex.android.data.blockchain.QuantityTag
import io.lanrerex.android.data.web3.api.model.EthTxItem
import io.lanrerex.android.data.web3.api.model.Web3Method
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray

internal class EstimateGasRequest(
    val estGasRequest: EthTxItem,
    val tag: QuantityTag?
) : Web3CallBase(Web3Method.eth_estimateGas) {

    override fun toJsonParams(): JsonArray = buildJsonArray {
        add(Json.encodeToJsonElement(EthTxItem.serializer(), estGasRequest))
        tag?.let { add(tag.name) }
    }
}
