package app.portfolio

import io.lanrerex.android.data.entities.ChartInterval
import io.lanrerex.android.data.portfolio.api.PortfolioOverviewResponse
import io.lanrerex.android.data.portfolio.api.model.PortfolioValueDot

/**
 * A wallet's portfolio overview and value chart per chain (null: all chains) and interval, cached
 * in memory (implemented by PortfolioOverviewRepositoryImpl).
 */
interface PortfolioDataSource {
    fun refresh(address: String?, chainId: Int?, timeRange: ChartInterval)

    fun hasCache(address: String?, chainId: Int?, timeRange: ChartInterval): Boolean

    suspend fun fetchOverview(address: String, chainId: Int?, timeRange: ChartInterval): PortfolioOverviewResponse

    suspend fun fetchValueDots(address: String, chainId: Int?, timeRange: ChartInterval): List<PortfolioValueDot>
}
