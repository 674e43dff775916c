/*
 * Builds the eth_sendRawTransaction params as a one-element array holding the signed transaction
 * string, unchanged.
 */
package app.web3.api

import io.lanrerex.android.data.web3.api.model.Web3Method
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray

class SendRawTransactionRequest(
    val transaction: String
) : Web3CallBase(Web3Method.eth_sendRawTransaction) {

    override fun toJsonParams(): JsonArray = buildJsonArray { add(transaction) }
}
