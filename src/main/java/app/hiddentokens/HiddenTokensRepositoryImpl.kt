/*
 * Saves a batch of tokens and groups their addresses by chain id. It can also fetch tags for them,
 * and it records price assignments under the current currency. The same chain-to-addresses map
 * feeds both the tag fetch and the assignment save.
 */
package app.hiddentokens

import app.portfolio4.PortfolioRepository
import app.settings3.AppSettingsRepository
import app.settings3.AssetsSettingsRepository
import io.lanrerex.android.data.entities.db.TokenEntity
import token.repo.TokenRepository
import usecase.AddCustomTokenUseCase

class HiddenTokensRepositoryImpl(
    private val tokensRepository: TokenRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val tokensPricesRepository: PortfolioRepository,
    private val assetsSettingsRepository: AssetsSettingsRepository,
) : AddCustomTokenUseCase {
    override suspend fun saveTokens(tokens: List<TokenEntity>, updateTags: Boolean) {
        // Chain id to addresses in input order, with each chain once and duplicate addresses kept;
        // tokens a, b on chain 1 and c on chain 56 give {1: [a, b], 56: [c]}.
        val chainTokens = mutableMapOf<Int, MutableList<String>>()
        // Each token is stored and marked as a custom asset (removeCustomToken inserts it) before
        // its address is grouped by chain.
        tokens.forEach { token ->
            tokensRepository.updateToken(token, shouldInsert = true)
            assetsSettingsRepository.removeCustomToken(token.chainId, token.address)
            val tokenAddresses = chainTokens.getOrPut(token.chainId) { mutableListOf() }
            tokenAddresses.add(token.address)
        }
        if (updateTags) {
            tokensRepository.fetchCustom(chainTokens)
        }
        val currency = appSettingsRepository.currency
        // The currency is read once after the loop, so every chain in the batch is assigned under
        // the same value.
        tokensPricesRepository.saveAssignments(currency, chainTokens)
    }
}
