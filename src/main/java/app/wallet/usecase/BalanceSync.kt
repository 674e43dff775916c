package app.wallet.usecase

import app.network.NetworkConfig

/**
 * Refetches a wallet's token balances on one network (implemented by TokenBalanceSynchronizer).
 */
interface BalanceSync {
    suspend fun sync(network: NetworkConfig, walletAddress: String)
}
