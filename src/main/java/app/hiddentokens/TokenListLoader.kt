/*
 * Searches tokens on a network by query and maps them into token models, adding wallet balances
 * and prices when those can be loaded. The token lookup runs outside the try block, so its
 * failures propagate. Any exception during enrichment is logged through CrashReporter, and the
 * result falls back to models with no balance and a zero price.
 */
package app.hiddentokens

import app.network.NetworkConfig
import app.portfolio4.PortfolioRepository
import app.settings3.AppSettingsRepository
import app.transactions.TokenBalancesRepository
import app.util4.CrashReporter
import backup.api.SpenderRepository
import java.math.BigDecimal
import token.repo.TokenRepository
import tokens.flows.TokenModelMapperImpl
import io.lanrerex.android.data.entities.token.TokenModel

class TokenListLoader(
    val tokensRepository: TokenRepository,
    val appSettingsRepository: AppSettingsRepository,
    val tokenBalancesRepository: TokenBalancesRepository,
    val pricesRepository: PortfolioRepository,
    val spenderRepository: SpenderRepository,
    private val tokenMapper: TokenModelMapperImpl,
) {

    suspend fun fetchTokens(networkConfig: NetworkConfig, query: String): List<TokenModel> {
        // An empty query returns at once without touching any repository.
        if (query.isEmpty()) {
            return emptyList()
        }

        val chainId = networkConfig.chainId
        val locale = appSettingsRepository.localeLanguage
        val tokens = tokensRepository.getTokenPrice(chainId, query, locale)
        val currency = appSettingsRepository.currency

        return try {
            val approvalSpender = spenderRepository.restoreWallets(chainId)
            // A missing spender becomes an exception so that the catch block returns the fallback
            // list.
            val spenderAddress =
                approvalSpender?.spenderAddress ?: throw IllegalStateException("Spender not found")

            val addresses: List<String> = tokens.map { it.address }
            // A null wallet address throws NullPointerException, which the catch block also turns
            // into the fallback.
            val address = appSettingsRepository.walletAddress()!!
            val tokenBalances = tokenBalancesRepository
                .fetchCustomBalances(chainId, spenderAddress, address, addresses)
                .associateBy { it.tokenAddress }
            val quotes = pricesRepository.syncItems(chainId, currency, addresses)

            tokens.map { token ->
                val price = quotes[token.address] ?: BigDecimal.ZERO
                tokenMapper.mapCustomToken(
                    token = token,
                    balance = tokenBalances[token.address],
                    usdPrice = price,
                    currency = currency,
                )
            }
        } catch (e: Exception) {
            // Fall back to the tokens without balances and prices
            CrashReporter.logThrowable(null, e)
            tokens.map { token ->
                tokenMapper.mapCustomToken(token, null, BigDecimal.ZERO, currency)
            }
        }
    }
}
