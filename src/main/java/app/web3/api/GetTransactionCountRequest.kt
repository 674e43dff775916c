/*
 * Builds the eth_getTransactionCount params from the wallet address and a required tag.
 */
package app.web3.api

import io.lanrerex.android.data.blockchain.QuantityTag
import io.lanrerex.android.data.web3.api.model.Web3Method
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray

internal class GetTransactionCountRequest(
    val walletAddress: String,
    val tag: QuantityTag,
) : Web3CallBase(Web3Method.eth_getTransactionCount) {
    override fun toJsonParams(): JsonArray = buildJsonArray {
        add(walletAddress)
        // Uses toString() where the other requests use name, so the sent text depends on how
        // QuantityTag renders itself.
        add(tag.toString())
    }
}
