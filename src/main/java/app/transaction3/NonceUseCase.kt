package app.transaction3

import app.network.NetworkConfig
import web3.TxAction

interface NonceUseCase {
    /**
     * The nonce for the address's next transaction on the network.
     */
    suspend fun resolveNonce(network: NetworkConfig, txAction: TxAction?, address: String): Long
}
