package app.tokens.data

import performance.TokenPerformance

/**
 * The TokenDetailsPerformance table (implemented by TokenPerformanceDaoImpl).
 */
interface PerformanceLocalSource {
    suspend fun insertTokenPerformance(value: TokenPerformance)

    suspend fun getTokenPerformance(chainId: Int, tokenAddress: String, walletAddress: String): TokenPerformance?
}
