/*
 * Decides whether a token on a network can be bought with fiat and builds its buy model.
 * getTokenForBuy matches the refreshed token's short name and the network's chain id against the
 * entries from loadSwapHistory; the other two methods start from that match.
 */
package app.brileria.ui

import app.data.SwapRepository
import app.brileria.source.BuyCryptoSource
import app.network.NetworkConfig
import io.lanrerex.android.data.model.buy.FiatAggregationToken
import io.lanrerex.android.brileria.model.BuyCryptoModel
import token.repo.TokenRepository

class GetBuyTokenDataUseCaseImpl(
    private val buyFiatRepository: SwapRepository,
    private val tokensRepository: TokenRepository
) : BuyCryptoSource {

    override suspend fun getCryptoCurrency(network: NetworkConfig, contractAddress: String): BuyCryptoModel? {
        // No match ends the call with null before any balance or status lookup.
        val buyToken = getTokenForBuy(network, contractAddress) ?: return null
        val token = tokensRepository.fetchTokenBalance(buyToken.chainId, buyToken.ticker)
        return token?.let {
            val swapStatus = buyFiatRepository.updateSwapStatus(buyToken.defaultFiat)
            // Yields null if the balance or the default fiat's swap status is null.
            swapStatus?.let {
                BuyCryptoModel(
                    token.name,
                    token.shortName,
                    token.logoURL,
                    token.chainId,
                    token.address,
                    swapStatus
                )
            }
        }
    }

    override suspend fun getTokenForBuy(network: NetworkConfig, contractAddress: String): FiatAggregationToken? {
        val buyToken = tokensRepository.refreshTokens(network, contractAddress)
        val tokens = buyFiatRepository.loadSwapHistory()
        // If several entries match, the first in list order is used.
        return tokens.find { it.chainId == network.chainId && it.ticker == buyToken.shortName }
    }

    override suspend fun isAvailableToBuy(network: NetworkConfig, contractAddress: String) = getTokenForBuy(network, contractAddress) != null
}
