package app.portfolio.impl

import app.portfolio.api.PortfolioApi
import io.lanrerex.android.data.portfolio.impl.model.TokenOverviewPerformanceResponse
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.tokens.data.PerformanceLocalSource
import performance.TokenPerformance
import app.portfolio.PortfolioValueSource
import app.util4.CrashReporter
import app.util4.KronosHolder

/**
 * Serves token performance from local storage and refreshes it from the API once the stored copy
 * is older than ten minutes.
 */
class TokenPerformanceRepositoryImpl(
    private val localStore: PerformanceLocalSource,
    private val api: PortfolioApi
) : PortfolioValueSource {

    /**
     * Combines Remote API calls with local persistence. */
    override fun valueFlow(
        chainId: Int,
        tokenAddress: String,
        walletAddress: String,
    ): Flow<TokenPerformance?>  = flow {
        // When a stored value exists it is emitted before any network work, so collectors see
        // something at once.
        val cache = localStore.getTokenPerformance(chainId, tokenAddress, walletAddress)
        if (cache != null) {
            // Emit local cache data first
            emit(cache)
        }

        // Check if we should perform a network fetch
        val needsUpdate = cache?.lastUpdateTimestampMillis?.let { lastUpdate ->
            val now = KronosHolder.kronosClock.getCurrentNtpTimeMs() ?: KronosHolder.kronosClock.getCurrentTimeMs()
            // The TTL is 600000 ms, ten minutes; a value saved at 1000000 is stale once the clock
            // passes 1600000.
            now - lastUpdate > 600000L // 10*60*1000 TTL
        } ?: true // Always fetch if no cached data

        if (needsUpdate) {
            // Fetch from API
            val res = api.getTokenProfit(chainId, tokenAddress, walletAddress)
            // Only HTTP 200 yields a body; any other status maps to null, which is emitted as the
            // refreshed value.
            val token: TokenOverviewPerformanceResponse? = if (res.code() == HttpURLConnection.HTTP_OK) res.body() else null
            // Failures are logged but do not throw, so the flow still completes with a null
            // emission.
            if (!res.isSuccessful) {
                CrashReporter.logThrowable(null, RuntimeException(
                    "getPerformanceFlow has ${res.errorBody()} "+
                    "body ${res.code()} code"))
            }
            val updatedAt = KronosHolder.kronosClock.getCurrentNtpTimeMs() ?: KronosHolder.kronosClock.getCurrentTimeMs()
            // Map API response to domain entity and save it locally
            val mappedResult = token?.let {
                // ROI fields are multiplied by 100, so 0.05 from the API becomes 5.0; absolute
                // profits are stored unchanged.
                TokenPerformance(
                    it.chainId,
                    it.contractAddress,
                    walletAddress,
                    it.absProfitFiat24Hours,
                    (it.roiFiat24Hours)?.times(100),
                    it.absProfitFiat1Week,
                    it.roiFiat1Week?.times(100),
                    it.absProfitFiat1Month,
                    it.roiFiat1Month?.times(100),
                    it.absProfitFiat1Year,
                    it.roiFiat1Year?.times(100),
                    it.absProfitFiat3Years,
                    it.roiFiat3Years?.times(100),
                    updatedAt
                )
            }
            // A null result leaves the older stored performance untouched while collectors still
            // receive null.
            mappedResult?.let {
                localStore.insertTokenPerformance(it)
            }
            // Emit updated data
            emit(mappedResult)
        }
        // If needsUpdate is false, the flow finishes with only one emission (cache).
    }
}
