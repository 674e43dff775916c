package chart.points

import io.lanrerex.android.data.tokens.api.model.TokenDetailsProvider

/**
 * A row of the TokenDetails table: what the token details screen shows about one token.
 */
data class TokenDetails(
    val chainId: Int,
    val address: String,
    val symbol: String?,
    val name: String?,
    val type: String?,
    val site: String?,
    val fullDescription: String?,
    val shortDescription: String?,
    val provider: TokenDetailsProvider?,
    val providerUrl: String?,
    val marketCap: Double?,
    val volume24: Double?,
    val totalSupply: Double?,
    val circulatingSupply: Double?,
    val verificationProviderNames: List<String>?,
)
