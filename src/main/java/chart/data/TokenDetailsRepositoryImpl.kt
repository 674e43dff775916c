package chart.data

import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.tokens.db.TokenDetailsLocalDataSource
import chart.points.TokenDetails
import io.lanrerex.android.data.tokens.api.model.CustomTokenResponse
import io.lanrerex.android.feature.token_details.impl.data.model.TokenDetailsInfoDataResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.TokenDetailsRepository
import token.repo.CustomTokenApi
import tokendetails3.TokenDetailsApi

/**
 * Reads token details from the local store first and, on a miss, merges two remote sources and
 * stores the result.
 */
internal class TokenDetailsRepositoryImpl(
    private val api: TokenDetailsApi,
    private val localDataSource: TokenDetailsLocalDataSource,
    private val appSettingsRepository: AppSettingsRepository,
    private val customTokensApi: CustomTokenApi
) : TokenDetailsRepository {
    /**
     * Each collection runs the lookup once and emits a single value; exceptions from
     * getTokenDetails reach the collector instead of being emitted.
     */
    override fun getTokenDetailsFlow(chainId: Int, address: String): Flow<TokenDetails> = flow<TokenDetails> {
        emit(getTokenDetails(chainId, address))
    }

    suspend fun getTokenDetails(chainId: Int, address: String): TokenDetails {
        // The settings language code is passed as the last argument of the custom-token call.
        val chainName = appSettingsRepository.languageCode

        val dbPoints = localDataSource.getTokenDetails(chainId, address)
        // Any stored entry is returned as is, so no network call is made once a token has been
        // saved.
        if (dbPoints != null) return dbPoints

        // The two requests run concurrently; runCatching keeps a failure in one from cancelling
        // the other.
        return coroutineScope {
            val tokenDetailsInfo = async {
                runCatching {
                    // A network's native token is looked up by chain only
                    return@runCatching when (address) {
                        in NetworkConfig.chains.map { it.nativeToken.address } -> {
                            // An address equal to the native-token address of any configured chain
                            // uses the chain-only endpoint.
                            api.getTokenDetails(chainId)
                        }

                        else -> {
                            api.getTokenDetailsByAddress(chainId, address)
                        }
                    }
                }
            }

            val customTokenInfo = async {
                runCatching {
                    customTokensApi.getCustomToken(chainId, address, chainName)
                }
            }

            // Both results are awaited before either is inspected, so the custom-token call always
            // finishes even when the details call has already failed.
            val tokenDetailsInfoResponseResult = tokenDetailsInfo.await()
            val customTokenResponseResult = customTokenInfo.await()

            val tokenDetailsInfoResponse = tokenDetailsInfoResponseResult.getOrNull()
            val customTokenResponse = customTokenResponseResult.getOrNull()


            // Fails only when both sources gave nothing; a response from either one is enough to
            // build the result.
            if (tokenDetailsInfoResponse == null && customTokenResponse == null) {
                // The details call's error takes precedence over the custom-token error; if both
                // calls succeeded but returned null, the IllegalStateException is thrown.
                throw tokenDetailsInfoResponseResult.exceptionOrNull()
                    ?: customTokenResponseResult.exceptionOrNull()
                    ?: IllegalStateException("Could not find token details for $chainId:$address")
            }

            val asset = tokenDetailsInfoResponse?.asset
            val details = tokenDetailsInfoResponse?.details


            // Main-API fields take priority: if asset.symbol is null but the custom response has a
            // symbol, that symbol fills both symbol and name, while market fields stay null
            // without details.
            val tokenDetailsInfoData = TokenDetails(
                chainId = chainId,
                address = address,
                symbol = asset?.symbol ?: customTokenResponse?.symbol,
                name = asset?.name ?: customTokenResponse?.symbol,
                type = asset?.type,
                site = asset?.website,
                fullDescription = asset?.description,
                shortDescription = asset?.shortDescription,
                provider = details?.provider,
                providerUrl = details?.providerUrl,
                marketCap = details?.marketCap,
                volume24 = details?.vol24h,
                totalSupply = details?.totalSupply,
                circulatingSupply = details?.circulatingSupply,
                verificationProviderNames = customTokenResponse?.providers
            )
            // Saving makes the next call for the same chainId and address return at the cache
            // check.
            localDataSource.saveTokenDetails(tokenDetailsInfoData)
            return@coroutineScope tokenDetailsInfoData
        }
    }
}
