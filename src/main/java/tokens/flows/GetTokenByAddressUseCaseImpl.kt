/*
 * Builds a live TokenModel for one token address by combining the network, wallet and currency
 * sources. Each time any of the three changes, it loads the token entity again and merges its
 * price and balance streams. Each new price or balance is mapped into a model through
 * TokenModelMapper, and all of this work runs on the IO dispatcher. queryTokens reuses this
 * pipeline and returns only the first model it produces.
 */
package tokens.flows

import app.network.NetworkConfig
import app.portfolio4.PortfolioRepository
import app.settings3.AppSettingsRepository
import app.tokenlist.TokenModelMapper
import app.tokenlist.TokenQuery
import app.transactions.TokenBalancesRepository
import io.lanrerex.android.data.entities.token.TokenModel
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import token.repo.TokenRepository

class GetTokenByAddressUseCaseImpl(
    private val tokensRepository: TokenRepository,
    private val pricesRepository: PortfolioRepository,
    private val balancesRepository: TokenBalancesRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val tokenMapper: TokenModelMapper,
) : TokenQuery {

    override fun observeTokens(
        network: NetworkConfig?,
        tokenAddress: String,
        walletAddress: String?,
        fromLocal: Boolean,
    ): Flow<TokenModel> {
        // A non-null network or wallet argument becomes a single-value flow, which pins that
        // input. A null argument falls back to the settings streams, so changing the network or
        // wallet in settings re-runs the pipeline.
        return combine(
            flow = network?.let { flowOf(it) } ?: appSettingsRepository.selectedNetwork(),
            flow2 = walletAddress?.let { flowOf(it) } ?: appSettingsRepository.currentWalletAddressFlow,
            flow3 = appSettingsRepository.currencyFlow,
            transform = ::Triple,
        ).transformLatest { (network, walletAddress, currency) ->
            val tokens = if (fromLocal) {
                tokensRepository.refreshTokens(network, tokenAddress)
            } else {
                tokensRepository.loadTokens(network, tokenAddress)
            }
            // transformLatest cancels the previous inner combine whenever network, wallet or
            // currency changes. This keeps the price and balance streams on the current chainId
            // and currency.
            val tokenPrice = pricesRepository.observeBalance(tokenAddress, network.chainId, currency)
            // A null wallet address reaches the balance repository as an empty string.
            val balance = balancesRepository.observeChainBalances(network.chainId, walletAddress ?: "", tokenAddress)
            // emitAll keeps this block running for as long as the inner combine lasts, so every
            // price or balance update emits a new model. A null price is mapped as zero.
            emitAll(
                combine(tokenPrice, balance) { price, balance ->
                    tokenMapper.mapTokenEntity(tokens, balance, price ?: BigDecimal.ZERO, currency)
                }
            )
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun queryTokens(
        network: NetworkConfig?,
        tokenAddress: String,
        walletAddress: String?,
        fromLocal: Boolean
    ): TokenModel? {
        // firstOrNull suspends until the first model arrives. It returns null only if the flow
        // completes without emitting anything.
        return observeTokens(
            network = network,
            tokenAddress = tokenAddress,
            walletAddress = walletAddress,
            fromLocal = fromLocal,
        ).firstOrNull()
    }
}
