package app.wallet.usecase

import app.transactions.TokenBalancesRepository
import token.repo.TokenRepository
import app.network.NetworkConfig
import backup.api.SpenderRepository

/**
 * Менеджер синхронизации балансов токенов
 *
 * @property tokenBalancesRepository [TokenBalancesRepository]
 * @property spenderRepository [SpenderRepository]
 * @property tokensRepository [TokenRepository]
 */
class TokenBalanceSynchronizer(
    private val tokenBalancesRepository: TokenBalancesRepository,
    private val spenderRepository: SpenderRepository,
    private val tokensRepository: TokenRepository,
) : BalanceSync {
    /**
     * Sync balances
     *
     * @param network [NetworkConfig]
     * @param walletAddress Адрес кошелька
     */
    override suspend fun sync(network: NetworkConfig, walletAddress: String) {
        // If no wallets can be restored for this chain, the method returns without fetching tags
        // or updating balances.
        val wallets =
            spenderRepository.restoreWallets(network.chainId) ?: return

        // Tags are read for the network's own chain, the same chain id used for the restored
        // wallets above.
        val tokens = tokensRepository.getChainTags(network.chainId)

        // The wallet address is passed through as given; the restored wallets and tags go with it
        // in a single call.
        tokenBalancesRepository.fetchBalancesForToken(
            walletAddress,
            network,
            wallets,
            tokens
        )
    }
}
