package app.portfolio

import app.portfolio.impl.PnlByTokensFlow
import app.portfolio.impl.RoiPercentFlow
import app.portfolio.model.PnlTokenEntity
import app.portfolio.model.PortfolioRoi
import crypto.signature.ChartPeriod

/**
 * Profit and loss of the wallets, per token and per portfolio, fetched for every period and
 * stored locally (implemented by PortfolioRepositoryImpl). A null chainId means all chains.
 */
interface PortfolioRepository {
    suspend fun fetchTokenBalances(addresses: List<String>, chainId: Int?, period: ChartPeriod): Map<String, PortfolioRoi>

    suspend fun refreshTokenPnl(walletAddress: String)

    suspend fun refreshPortfolioPnl(walletAddress: String)

    suspend fun loadCachedTokens(walletAddress: String, chainId: Int?): List<PortfolioRoi>

    fun observeBalances(walletAddress: String, chainId: Int?, period: ChartPeriod): PnlByTokensFlow

    fun observeTokenBalances(wallet: ArrayList<String>, chainId: Int?, period: ChartPeriod): RoiPercentFlow

    fun getCachedBalances(walletAddress: String, chainId: Int?, period: ChartPeriod): List<PnlTokenEntity>
}
