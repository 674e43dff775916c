/*
 * Builds the eth_getCode params as the address followed by the block tag name.
 */
package app.web3.api

import io.lanrerex.android.data.blockchain.QuantityTag
import io.lanrerex.android.data.web3.api.model.Web3Method
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray

internal class GetCodeRequest(
    val address: String
) : Web3CallBase(Web3Method.eth_getCode) {
    /**
     * The tag is not a constructor parameter, so every request queries latest.
     */
    val tag: QuantityTag = QuantityTag.latest

    override fun toJsonParams(): JsonArray = buildJsonArray {
        add(address)
        add(tag.name)
    }
}
