/*
 * Picks the next nonce for an address on a network as the larger of the nonce implied by local
 * pending history and the count reported by the node.
 */
package app.transaction

import app.common.ext.addHexPrefix
import app.history.HistoryRepository
import app.network.NetworkConfig
import app.transaction3.NonceUseCase
import web3.TxAction
import app.web3.api.GetTransactionCountRequest
import io.lanrerex.android.data.blockchain.QuantityTag
import io.lanrerex.android.data.model.exceptions.EmptyResponseApiException
import web3.Web3Api

class NonceResolver(
    private val web3Client: Web3Api,
    private val historyRepository: HistoryRepository
) : NonceUseCase {

    override suspend fun resolveNonce(
        network: NetworkConfig,
        txAction: TxAction?,
        address: String
    ): Long {
        // The local value is the highest pending nonce plus one, and items with a null nonce count
        // as -1. For example, pending nonces 4 and null give 5, and no pending items give 0.
        val maxLocalNonce = historyRepository.fetchPendingItems(address, network.chainId)
            .maxOfOrNull { it.nonce ?: -1L }
            ?.plus(1) ?: 0L

        val requestBody = GetTransactionCountRequest(
            walletAddress = address,
            tag = network.quantityTag ?: QuantityTag.pending
        )
        // An empty-response error is read as "0x0", and a null result falls back to 0.
        val maxRemoteNonce = try {
            web3Client.getTransactionCount(network, requestBody, txAction)
        } catch (exc: EmptyResponseApiException) {
            "0x0"
        }?.addHexPrefix()?.toLong(radix = 16) ?: 0L

        // Taking the maximum stops a transaction that is still pending locally, but not yet seen
        // by the node, from having its nonce reused.
        return maxOf(maxLocalNonce, maxRemoteNonce)
    }
}
