package app.hiddentokens

import app.portfolio4.PortfolioRepository
import app.settings3.AppSettingsRepository
import app.settings3.AssetsSettingsRepository
import domain.HiddenTokensRepository
import io.lanrerex.android.data.entities.db.TokenEntity
import token.repo.TokenRepository

class HiddenTokensRepositoryImpl(
    private val tokensRepository: TokenRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val tokensPricesRepository: PortfolioRepository,
    private val assetsSettingsRepository: AssetsSettingsRepository,
) : HiddenTokensRepository {
    override suspend fun saveTokens(tokens: List<TokenEntity>, updateTags: Boolean) {
        val chainTokens = mutableMapOf<Int, MutableList<String>>()
        // Each token is hidden and dropped from custom tokens before its address is grouped by
        // chain.
        tokens.forEach { token ->
            tokensRepository.updateToken(token, hidden = true)
            assetsSettingsRepository.removeCustomToken(token.chainId, token.address)
            // Duplicate addresses are kept, so a token listed twice appears twice in its chain
            // list.
            val tokenAddresses = chainTokens.getOrPut(token.chainId) { mutableListOf() }
            tokenAddresses.add(token.address)
        }
        if (updateTags) {
            tokensRepository.updateTagMap(chainTokens)
        }
        // Price assignments run even when updateTags is false, with the grouped map, which is
        // empty for an empty input.
        val currency = appSettingsRepository.getCurrency()
        tokensPricesRepository.saveAssignments(currency, chainTokens)
    }
}
