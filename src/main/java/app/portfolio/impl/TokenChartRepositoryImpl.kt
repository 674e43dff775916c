/*
 * Fetches a wallet's per-token value chart and price series in USD from the portfolio API, and
 * keeps recent responses in two in-memory LRU caches, one per chart kind. Each fetch first builds
 * a key from chain, wallet, token and interval. On a cache hit it returns the stored data without
 * a network call. Otherwise it requests the matching time range and stores the response only when
 * response.a.c() is true. A response without data raises EmptyResponseApiException.
 */
package app.portfolio.impl

import android.util.LruCache
import app.portfolio.api.PortfolioApi
import retrofit2.Response
import io.lanrerex.android.data.entities.ChartInterval
import io.lanrerex.android.data.model.exceptions.EmptyResponseApiException
import io.lanrerex.android.data.portfolio.api.model.PortfolioTokenPriceResponse
import io.lanrerex.android.data.portfolio.api.model.PortfolioValueByTokenChartResponse
import java.io.IOException
import app.portfolio.PortfolioTokenApi
import kotlin.NotImplementedError

class TokenChartRepositoryImpl(
    private val api: PortfolioApi,
) : PortfolioTokenApi {

    // Up to five recent responses of each chart kind, keyed by chain, wallet, token and interval
    private val priceCache = LruCache<String, Response<PortfolioTokenPriceResponse>>(5)
    private val valueCache = LruCache<String, Response<PortfolioValueByTokenChartResponse>>(5)

    /**
     * Generate a unique cache key based on the combination of chainId, wallet address,
     * token address and time interval.
     */
    private fun cacheKey(chainId: Int, walletAddress: String, tokenAddress: String, interval: ChartInterval): String {
        // The interval becomes the same range string later sent to the API; for example chain 1,
        // wallet "0xw", token "0xt" and ONE_WEEK give the key "1-0xw-0xt-1week".
        val ti = when (interval) {
            ChartInterval.ONE_DAY -> "1day"
            ChartInterval.ONE_WEEK -> "1week"
            ChartInterval.ONE_MONTH -> "1month"
            ChartInterval.ONE_YEAR -> "1year"
            // THREE_MONTHS and THREE_YEARS yield the same string, so they share one cache entry
            // and one requested range.
            ChartInterval.THREE_MONTHS, ChartInterval.THREE_YEARS -> "3years"
            else -> throw NotImplementedError("Unsupported time range: $interval")
        }
        return "$chainId-$walletAddress-$tokenAddress-$ti"
    }

    override suspend fun fetchTokenChart(
        chainId: Int,
        walletAddress: String,
        tokenAddress: String,
        intervalValue: ChartInterval
    ): PortfolioValueByTokenChartResponse {
        val key = cacheKey(chainId, walletAddress, tokenAddress, intervalValue)
        val cachedResult = valueCache[key]
        // A hit skips the network entirely; a cached entry whose data is null keeps throwing on
        // every call until the LRU evicts it.
        if (cachedResult != null) {
            // Return the chart data if it exists in the cache
            return cachedResult.b ?: throw EmptyResponseApiException("No data available")
        }

        // This repeats the mapping in cacheKey, so the key suffix and the requested range always
        // agree; change both together.
        val intervalTime = when (intervalValue) {
            ChartInterval.ONE_DAY -> "1day"
            ChartInterval.ONE_WEEK -> "1week"
            ChartInterval.ONE_MONTH -> "1month"
            ChartInterval.ONE_YEAR -> "1year"
            ChartInterval.THREE_MONTHS, ChartInterval.THREE_YEARS -> "3years"
            else -> throw NotImplementedError("Unsupported time range: $intervalValue")
        }

        val response = api.getTokenValueChart(chainId, walletAddress, intervalTime, tokenAddress, "usd")
        // Unsuccessful responses are not cached
        if (!response.a.c()) {
            // Nothing is stored on this path, so the next call for the same key tries the API
            // again.
            throw IOException("Error getting chart data")
        }

        // The response is stored before the null check, so a passing response with no data is
        // cached too.
        valueCache.put(key, response) // LruCache auto overwrites existing keys on put
        return response.b ?: throw EmptyResponseApiException("No data available")
    }

    override suspend fun fetchTokenPrice(
        chainId: Int,
        walletAddress: String,
        tokenAddress: String,
        intervalValue: ChartInterval
    ): PortfolioTokenPriceResponse {
        val key = cacheKey(chainId, walletAddress, tokenAddress, intervalValue)
        val cachedResult = priceCache[key]
        if (cachedResult != null) {
            // Return the chart data if it exists in the cache
            return cachedResult.b ?: throw EmptyResponseApiException("No data available")
        }

        val intervalTime = when (intervalValue) {
            ChartInterval.ONE_DAY -> "1day"
            ChartInterval.ONE_WEEK -> "1week"
            ChartInterval.ONE_MONTH -> "1month"
            ChartInterval.ONE_YEAR -> "1year"
            ChartInterval.THREE_MONTHS, ChartInterval.THREE_YEARS -> "3years"
            else -> throw NotImplementedError("Unsupported time range: $intervalValue")
        }

        // This follows the same steps as fetchTokenChart but uses priceCache and the price
        // endpoint.
        val response = api.getTokenPrice(chainId, walletAddress, intervalTime,
            tokenAddress, "usd")
        // Unsuccessful responses are not cached
        if (!response.a.c()) {
            throw IOException("Error getting chart data")
        }

        val result = response.b
        priceCache.put(key, response) // LruCache auto overwrites existing keys on put
        return result ?: throw EmptyResponseApiException("No data available")
    }

}
