package app.tokens.db

import chart.points.TokenDetails

/**
 * Local cache of token details (the TokenDetails table).
 */
interface TokenDetailsLocalDataSource {
    /**
     * The stored details of the token, or null when none are stored.
     */
    suspend fun getTokenDetails(chainId: Int, address: String): TokenDetails?

    suspend fun saveTokenDetails(details: TokenDetails)
}
