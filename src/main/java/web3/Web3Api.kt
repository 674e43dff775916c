package web3

import app.network.NetworkConfig
import app.web3.api.Web3CallBase
import io.lanrerex.android.data.web3.api.model.TransactionReceiptResponse
import kotlinx.serialization.json.JsonObject

interface Web3Api {

    /**
     * Suspends until the transaction call is signed and yields the signed data as a string.
     */
    suspend fun signTransaction(
        network: NetworkConfig,
        call: Web3CallBase,
        action: TxAction?,
    ): String?

    /**
     * signedTransaction is expected to be the string produced by signTransaction.
     */
    suspend fun sendTransaction(
        network: NetworkConfig,
        action: TxAction,
        signedTransaction: String,
    ): String?

    /**
     * Suspends until the receipt for the given hash is fetched.
     */
    suspend fun getTransactionReceipt(
        network: NetworkConfig,
        hash: String,
    ): TransactionReceiptResponse?

    /**
     * The account's nonce as the node reports it (hex), for the request's block tag.
     */
    suspend fun getTransactionCount(
        networkConfig: NetworkConfig,
        request: Web3CallBase,
        action: TxAction?,
    ): String?

    /**
     * An eth_call result (hex) from the network's node.
     */
    suspend fun ethCall(
        network: NetworkConfig,
        request: Web3CallBase,
        action: TxAction?,
    ): String?

    /**
     * The transaction of the hash as the node knows it (mined or still pending), or null.
     */
    suspend fun getTransactionByHash(
        network: NetworkConfig,
        hash: String,
    ): JsonObject?
}
