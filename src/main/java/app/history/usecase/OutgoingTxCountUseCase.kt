package app.history.usecase

import app.network.NetworkConfig
import kotlinx.coroutines.flow.Flow

/**
 * How many of the wallet's pending transactions spend a token (sends of it, swaps from it).
 */
interface OutgoingTxCountUseCase {
    fun getOutgoingTxCountFlow(network: NetworkConfig, tokenAddress: String, walletAddress: String): Flow<Int>
}
