/*
 * Fetches portfolio overview and value-chart data from PortfolioApi and keeps up to ten successful
 * Retrofit responses of each kind in LRU caches. Both fetch methods check their cache first. On a
 * miss they turn the interval into an API label, call the API and cache the response. refresh
 * drops both cached entries for a key, and hasCache reports whether both are present.
 */
package app.portfolio.impl

import androidx.collection.LruCache
import app.util4.CrashReporter
import app.portfolio.PortfolioDataSource
import app.portfolio.api.PortfolioApi
import errors.PortfolioFetchException
import io.lanrerex.android.data.entities.ChartInterval
import io.lanrerex.android.data.model.exceptions.EmptyResponseApiException
import io.lanrerex.android.data.portfolio.api.PortfolioOverviewResponse
import io.lanrerex.android.data.portfolio.api.model.PortfolioValueDot
import io.lanrerex.android.data.portfolio.api.model.PortfolioWalletChartResponse
import java.io.IOException
import retrofit2.Response

internal class PortfolioOverviewRepositoryImpl(
    private val api: PortfolioApi
) : PortfolioDataSource {
    private val overviewCache = LruCache<String, Response<PortfolioOverviewResponse>>(10)
    private val portfolioChartCache = LruCache<String, Response<PortfolioWalletChartResponse>>(10)

    /**
     * Nulls appear literally: address 0xab, no chain and ONE_DAY give 0xab-null-ONE_DAY. ALL and
     * THREE_YEARS get separate entries even though they send the same label.
     */
    private fun buildCacheKey(address: String?, chainId: Int?, timeRange: ChartInterval): String {
        return  "$address-$chainId-${timeRange.name}"
    }

    /**
     * Any interval not listed throws NotImplementedError before a request is made.
     */
    private fun timeRangeLabel(timeRange: ChartInterval): String = when(timeRange) {
        ChartInterval.ONE_DAY -> "1day"
        ChartInterval.ONE_WEEK -> "1week"
        ChartInterval.ONE_MONTH -> "1month"
        ChartInterval.ONE_YEAR -> "1year"
        ChartInterval.THREE_YEARS, ChartInterval.ALL -> "3years"
        else -> throw NotImplementedError("Unsupported time range: $timeRange")
    }

    override suspend fun fetchValueDots(address: String, chainId: Int?, timeRange: ChartInterval): List<PortfolioValueDot> {
        val cacheKey = buildCacheKey(address, chainId, timeRange)
        val chartCacheItem = portfolioChartCache.get(cacheKey)
        return if (chartCacheItem != null) {
            chartCacheItem.body()?.value ?: throw EmptyResponseApiException("No data available")
        } else {
            val timeRangeLabel = timeRangeLabel(timeRange)

            // The argument order differs from getWalletOverview and must follow PortfolioApi's own
            // parameter order.
            val apiResponse = api.getWalletValueChart(timeRangeLabel, chainId, address)

            // Failed responses are thrown as IOException and never cached, so the next call
            // retries.
            if (!apiResponse.isSuccessful) {
                throw IOException("Error getting portfolio chart data")
            }

            // A successful response is cached even when its body is empty. Later hits then throw
            // EmptyResponseApiException again until refresh removes the entry.
            portfolioChartCache.put(cacheKey, apiResponse)

            return apiResponse.body()?.value ?: throw EmptyResponseApiException("No data available")
        }
    }

    override fun refresh(address: String?, chainId: Int?, timeRange: ChartInterval) {
        val cacheKey = buildCacheKey(address, chainId, timeRange)

        portfolioChartCache.remove(cacheKey)
        overviewCache.remove(cacheKey)
    }

    /**
     * True only when both the chart and the overview are cached for the same key.
     */
    override fun hasCache(
        address: String?,
        chainId: Int?,
        timeRange: ChartInterval
    ): Boolean = portfolioChartCache.get(buildCacheKey(address, chainId, timeRange)) != null &&
        overviewCache.get(buildCacheKey(address, chainId, timeRange)) != null

    override suspend fun fetchOverview(
        address: String,
        chainId: Int?,
        timeRange: ChartInterval
    ): PortfolioOverviewResponse {
        val cacheKey = buildCacheKey(address, chainId, timeRange)
        val responseItem = overviewCache.get(cacheKey)
        return if (responseItem != null) {
            responseItem.body() ?: throw EmptyResponseApiException("No data available")
        } else {
            try {
                val timeRangeLabel = timeRangeLabel(timeRange)

                val apiResponse = api.getWalletOverview(chainId, timeRangeLabel, address)

                if (!apiResponse.isSuccessful) {
                    throw IOException("Error getting portfolio overall data")
                }

                overviewCache.put(cacheKey, apiResponse)

                return apiResponse.body() ?: throw EmptyResponseApiException("No data available")
            } catch (e: PortfolioFetchException) {
                // Only PortfolioFetchException is logged, wrapped with the request details, and
                // then rethrown unchanged. IOException and EmptyResponseApiException pass through
                // unlogged.
                val timeRangeLabel = timeRangeLabel(timeRange)
                CrashReporter.logThrowable(
                    null,
                    IllegalStateException(
                        "Error parsing response for $address on $chainId for $timeRangeLabel",
                        e
                    )
                )
                throw e
            }
        }
    }
}
