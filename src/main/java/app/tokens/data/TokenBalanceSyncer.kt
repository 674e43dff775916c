package app.tokens.data

import app.portfolio.model.PortfolioRoi
import crypto.signature.ChartPeriod
import kotlinx.coroutines.flow.Flow

/**
 * The PnlByPortfolio table: each wallet's profit and ROI per period, per chain and over all chains
 * (isAllNetwork) (implemented by tokendata.TokenBalanceSyncerImpl).
 */
interface TokenBalanceSyncer {
    /** The all-chains rows of the wallets for the period. */
    suspend fun getTokenBalances(wallets: List<String>, period: ChartPeriod): List<PortfolioRoi>

    suspend fun loadTokenBalances(wallets: List<String>, chainId: Int, period: ChartPeriod): List<PortfolioRoi>

    /** INSERT OR REPLACE of the rows. */
    suspend fun insertPortfolioPnl(rows: List<PortfolioRoi>)

    /** The all-chains rows of the wallets, every period. */
    suspend fun getTokensByWallets(wallets: List<String>): List<PortfolioRoi>

    suspend fun getTokensByWalletAndChain(wallets: List<String>, chainId: Int): List<PortfolioRoi>

    /** The all-chains rows of the wallets for the period, as they change. */
    fun observeTokens(wallets: ArrayList<String>, period: ChartPeriod): Flow<List<PortfolioRoi>>

    fun observeTokenBalances(wallets: ArrayList<String>, chainId: Int, period: ChartPeriod): Flow<List<PortfolioRoi>>
}
