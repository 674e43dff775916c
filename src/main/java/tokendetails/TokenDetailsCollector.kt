/*
 * Maps each TokenDetailsResponse from an upstream flow to a TokenDetailsData and emits it to the
 * downstream collector, serving as the mapping step for TokenDetailsFlow. For each value, it looks
 * up the stored token entity for the network and address, resolves images for the response's
 * providers, and formats the price, market cap and balances through the use case. The entity
 * lookup is repeated on every emission.
 */
package tokendetails

import chart.TokenDetailsResponse
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.entities.token.resolveTokenCategory
import io.lanrerex.android.feature.token_details.api.model.TokenDetailsData
import kotlinx.coroutines.flow.FlowCollector
import app.network.NetworkConfig

class TokenDetailsCollector(
    private val collector: FlowCollector<TokenDetailsData>,
    private val getTokenDetailsUseCaseImpl: GetTokenDetailsUseCaseImpl,
    private val network: NetworkConfig,
    private val tokenAddress: String,
    private val tokenSymbol: String
) : FlowCollector<TokenDetailsResponse> {
    override suspend fun emit(value: TokenDetailsResponse) {
        val tokenEntity = getTokenDetailsUseCaseImpl.getTokenEntity(network, tokenAddress)
        val providersList = value.providers
        val images = getTokenDetailsUseCaseImpl.tokenImageResolver.getTokenImages(providersList)
        // The network's native token gets no explorer link; any other address gets a URL built
        // from the address and tokenSymbol.
        val explorerUrl =
            if (network.nativeToken.address != tokenAddress) {
                val tokenName = tokenSymbol
                network.buildTokenUrl(tokenAddress, tokenName)
            } else {
                null
            }
        // A missing description becomes an empty string, a missing logo falls back to
        // fallbackLogoUrl and missing providers become an empty list; with no stored entity, the
        // balance gets a null symbol and the type comes from value 0.
        val tokenData = TokenDetailsData(
            value.description ?: "",
            tokenAddress,
            network.nativeToken.address == tokenAddress,
            // Staking flag: the matching address, or a token whose category resolves to "staking"
            if (tokenAddress == network.stakingTokenAddress) true else if (tokenEntity?.let {
                    resolveTokenCategory(TokenModel.Type.fromValue(it.assetType), it.isCustom(), it.tags)
                } == "staking") true else false,
            value.logoUrl ?: value.fallbackLogoUrl,
            providersList ?: emptyList(),
            images,
            explorerUrl,
            value.websiteUrl,
            getTokenDetailsUseCaseImpl.formatPrice(value.priceUsd, "$", true),
            getTokenDetailsUseCaseImpl.formatPrice(value.marketCapUsd, "$", true),
            getTokenDetailsUseCaseImpl.formatPrice(value.balance, tokenEntity?.symbol, false),
            getTokenDetailsUseCaseImpl.formatPrice(value.balanceUsd, "$", false),
            value.provider,
            value.updatedAt,
            TokenModel.Type.fromValue(tokenEntity?.assetType ?: 0)
        )
        collector.emit(tokenData)
    }
}
