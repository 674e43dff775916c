package solletra

import app.network.NetworkConfig
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.model.buy.FiatAggregationToken
import token.repo.TokenRepository
import ui.cells.TokenItem

class SolleTraMapper(
    private val tokensRepository: TokenRepository
) {
    /**
     * Returns null when the repository has no balance for this chain and ticker, so callers can
     * drop the token instead of showing a row.
     */
    suspend fun map(token: FiatAggregationToken): TokenItem? {
        val tokenBalance = tokensRepository.fetchTokenBalance(token.chainId, token.ticker)
            ?: return null
        return TokenItem(
            address = tokenBalance.address,
            chainId = tokenBalance.chainId,
            name = tokenBalance.name,
            amounts = TokenItem.TokenAmounts(
                ticker = tokenBalance.shortName,
                balance = "",
                null,
                null
            ),
            image = TokenImage(
                imageLink = tokenBalance.logoURL,
                address = tokenBalance.address,
                ticker = tokenBalance.shortName
            ),
            chainImageRes = NetworkConfig.getByChainId(tokenBalance.chainId).networkImageRes
        )
    }
}
