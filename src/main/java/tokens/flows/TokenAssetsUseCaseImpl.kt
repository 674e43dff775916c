package tokens.flows

import app.network.NetworkConfig
import app.tokenlist.GetAssetsUseCase
import app.tokenlist.TokenMapper
import currency.Currency
import io.lanrerex.android.data.entities.token.TokenModel
import kotlinx.coroutines.flow.Flow
import token.repo.TokenRepository

/**
 * Picks the all-networks or single-network source, then wraps it in the matching price flow.
 */
class TokenAssetsUseCaseImpl(
    val tokensRepository: TokenRepository,
    tokenMapper: TokenMapperImpl,
) : GetAssetsUseCase {

    val tokenMapper: TokenMapper = tokenMapper

    override fun assetsFlow(
        currency: Currency,
        chain: NetworkConfig?,
        walletAddresses: List<String>,
    ): Flow<Map<String, List<TokenModel>>> {
        if (chain == null) {
            // With no chain, tokens are read for all networks and each one's chain comes from its
            // balance entity.
            return AlbeRioFlow(tokensRepository.getTokenDao(walletAddresses), this, currency)
        } else {
            // With a chain, both the source query and the mapping use that chain, so every token
            // is treated as on it.
            return AlbeRioByChainFlow(
                tokensRepository.getTokenSource(
                    networkConfig = chain,
                    walletAddresses = walletAddresses,
                ),
                this,
                chain,
                currency,
            )
        }
    }
}
