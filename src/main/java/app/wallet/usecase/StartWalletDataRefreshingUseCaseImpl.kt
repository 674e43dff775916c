/*
 * Refreshes token prices and wallet balances for either the single configured main network or the
 * default network list. It starts one price job and one balance sync job per network in the same
 * scope. Both groups share an error handler that records a network when its job fails with an HTTP
 * error and rethrows any other error. The function returns the recorded networks so a caller can
 * retry them.
 */
package app.wallet.usecase

import token.repo.TokenRepository
import retrofit2.HttpException
import app.common.ext.asyncSafe
import app.network.NetworkConfig
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.settings3.AppSettingsRepository
import app.portfolio4.PortfolioRepository

class StartWalletDataRefreshingUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository,
    private val tokensPricesRepository: PortfolioRepository,
    private val tokensRepository: TokenRepository,
    private val walletRefresher: TokenBalanceSynchronizer,
) : StartWalletDataRefreshingUseCase {

    suspend fun refreshTokens(): List<NetworkConfig> {
        val deferredNetworks = mutableSetOf<NetworkConfig>()
        coroutineScope {
            val jobs = mutableListOf<Deferred<Unit?>>()

            // When a main network is set, this is a one-element list; otherwise every default
            // network is refreshed.
            val networks: List<NetworkConfig> =
                appSettingsRepository.mainNetwork?.let(::listOf)
                    ?: NetworkConfig.DEFAULT_NETWORKS

            // HTTP errors mark the network for a later retry, anything else is rethrown
            fun handleError(network: NetworkConfig): (e: Throwable) -> Unit = { e ->
                if (e is HttpException) {
                    deferredNetworks.add(network)
                } else {
                    throw e
                }
            }

            // Each job passes its own network to handleError, so a failure is recorded against the
            // network that produced it.
            jobs += networks.map { network ->
                asyncSafe(
                    onError = handleError(network),
                ) {
                    val chainTags = tokensRepository.getChainTags(network.chainId)
                    tokensPricesRepository.updateItems(
                        network.chainId,
                        appSettingsRepository.currency,
                        chainTags
                    )
                }
            }

            // The wallet address must already be set, since a null value throws here; the same
            // address is synced for every network.
            val walletAddress = appSettingsRepository.walletAddress()!!

            jobs += networks.map { network ->
                asyncSafe(
                    onError = handleError(network),
                ) {
                    walletRefresher.sync(network, walletAddress)
                }
            }

            // A rethrown non-HttpException error fails the coroutineScope and cancels the sibling jobs; only
            // HttpException failures end up in the returned list.
            jobs.awaitAll()
        }
        // Lists the networks whose price job or balance job hit an HTTP error. A network that
        // failed in both jobs appears once, because the collection is a set.
        return deferredNetworks.toList()
    }
}
