/*
 * Builds the eth_getTransactionReceipt params as a one-element array holding the hash as given,
 * with no block tag.
 */
package app.web3.api

import io.lanrerex.android.data.web3.api.model.Web3Method
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray

internal class GetTransactionReceiptRequest(
    val hashTransaction: String,
) : Web3CallBase(Web3Method.eth_getTransactionReceipt) {

    override fun toJsonParams(): JsonArray = buildJsonArray {
        add(hashTransaction)
    }
}
