/*
 * Builds the per-wallet token model flow for a currency, choosing the source by whether a chain is
 * given. Without a chain it reads rows for all chains, and AlbeRioFlow resolves each row's chain;
 * with one it reads that chain's source, and AlbeRioByChainFlow maps every row with it. Both paths
 * group rows by wallet through byWallet first.
 */
package tokens.flows

import app.network.NetworkConfig
import app.tokenlist.GetAssetsUseCase
import app.tokenlist.TokenModelMapper
import chart.points.TokenInfoWithPriceWithTokens
import currency.Currency
import io.lanrerex.android.data.entities.token.TokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import token.repo.TokenRepository

class TokenAssetsUseCaseImpl(
    val tokensRepository: TokenRepository,
    tokenMapper: TokenModelMapperImpl,
) : GetAssetsUseCase {

    /**
     * Exposed as the TokenModelMapper interface type; both converters call mapTokenInfo through
     * it.
     */
    val tokenMapper: TokenModelMapper = tokenMapper

    override fun assetsFlow(
        currency: Currency,
        chain: NetworkConfig?,
        walletAddresses: List<String>,
    ): Flow<Map<String, List<TokenModel>>> {
        if (chain == null) {
            // byWallet drops rows whose balance entity is missing or belongs to a wallet not
            // requested, matching addresses case-sensitively; repeated addresses share one key.
            return AlbeRioFlow(byWallet(tokensRepository.getTokenDao(walletAddresses), walletAddresses), this, currency)
        } else {
            return AlbeRioByChainFlow(
                byWallet(
                    tokensRepository.getTokenSource(
                        networkConfig = chain,
                        walletAddresses = walletAddresses,
                    ),
                    walletAddresses,
                ),
                this,
                chain,
                currency,
            )
        }
    }

    /**
     * The balance rows of all wallets, keyed by each requested wallet address (a wallet without
     * rows gets an empty list).
     */
    private fun byWallet(
        source: Flow<List<TokenInfoWithPriceWithTokens>>,
        walletAddresses: List<String>,
    ): Flow<Map<String, List<TokenInfoWithPriceWithTokens>>> = source.map { rows ->
        walletAddresses.associateWith { address -> rows.filter { it.token?.walletAddress == address } }
    }
}
