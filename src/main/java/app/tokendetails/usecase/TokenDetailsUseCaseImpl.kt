package app.tokendetails.usecase

import app.network.NetworkConfig
import app.tokenlist.TokenQuery
import chart.points.ChartData
import io.lanrerex.android.data.entities.ChartInterval
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.model.exceptions.EmptyResponseApiException
import io.lanrerex.android.feature.token_details.api.model.TokenDetailsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.TokenDetailsRepository
import tokendetails3.TokenDetailsApi

/**
 * Token details from the details repository with the token's own name and type, and the price
 * chart from the details API: the chain's coin by chain, any other token by its address.
 */
class TokenDetailsUseCaseImpl(
    private val api: TokenDetailsApi,
    private val repository: TokenDetailsRepository,
    private val tokenQuery: TokenQuery,
) : TokenDetailsUseCase {

    override fun getTokenDetails(network: NetworkConfig, address: String): Flow<TokenDetailsData> =
        repository.getTokenDetailsFlow(network.chainId, address).map { details ->
            val token = tokenQuery.queryTokens(network, address, fromLocal = true)
            val isNative = network.nativeToken.address.equals(address, ignoreCase = true)
            TokenDetailsData(
                name = token?.name ?: details.name.orEmpty(),
                address = address,
                isNative = isNative,
                isSt1inchContract = false,
                description = details.fullDescription ?: details.shortDescription,
                verificationProviderNames = details.verificationProviderNames.orEmpty(),
                verificationProviderIcons = emptyList(),
                // The coin of the network has no contract page; a token's is on the network's explorer.
                contractUrl = if (isNative) null else network.buildTokenUrl(address, null),
                siteUrl = details.site,
                marketCap = details.marketCap?.toString(),
                dayVolume = details.volume24?.toString(),
                totalSupply = details.totalSupply?.toString(),
                circulatingSupply = details.circulatingSupply?.toString(),
                provider = details.provider,
                providerUrl = details.providerUrl,
                type = token?.type ?: TokenModel.TokenType.CUSTOM_UNSAFE,
            )
        }

    override suspend fun loadChartData(
        network: NetworkConfig,
        userAddress: String,
        tokenAddress: String,
        interval: ChartInterval,
        ignorePrice: Boolean,
        refreshBalance: Boolean,
    ): ChartData {
        val period = interval.name.lowercase()
        val response = if (network.nativeToken.address.equals(tokenAddress, ignoreCase = true)) {
            api.getChartData(network.chainId, period, null)
        } else {
            api.getChartDataByAddress(network.chainId, tokenAddress, period, null)
        }
        if (response.points.isEmpty()) throw EmptyResponseApiException("no chart for $tokenAddress over $period")
        return ChartData(response.points)
    }
}
