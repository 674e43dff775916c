/*
 * Pulls profit and ROI figures from the portfolio API into two local stores and reads them back.
 * Each refresh method calls the API once per chart period and writes every row in a single batch
 * after the last call. The read and observe methods choose a store query by the chain id: null
 * means across all chains, and a value narrows the query to that chain.
 */
package app.portfolio.impl

import app.portfolio.PortfolioRepository
import app.portfolio.api.PortfolioApi
import app.portfolio.model.PnlTokenEntity
import app.portfolio.model.PortfolioRoi
import app.tokens.data.TokenBalanceSyncer
import app.tokens.data.TransactionSyncer
import crypto.signature.ChartPeriod

/**
 * Token PnL rows are written through portfolioDao, and portfolio-level rows are written through
 * tokenDao.
 */
class PortfolioRepositoryImpl(
    private val api: PortfolioApi,
    private val tokenDao: TokenBalanceSyncer,
    private val portfolioDao: TransactionSyncer,
) : PortfolioRepository {

    override suspend fun fetchTokenBalances(
        addresses: List<String>,
        chainId: Int?,
        period: ChartPeriod
    ): Map<String, PortfolioRoi> {
        // A null chainId selects the all-chains query, and any value selects the per-chain one.
        val balances = if (chainId == null) {
            tokenDao.getTokenBalances(addresses, period)
        } else {
            tokenDao.loadTokenBalances(addresses, chainId, period)
        }
        // associateBy keeps only the last entry for each wallet address, so duplicate rows for one
        // wallet collapse into one.
        return balances.associateBy { it.walletAddress }
    }

    override suspend fun refreshTokenPnl(walletAddress: String) {
        // Folds over every ChartPeriod in declaration order, making one API call per period. Rows
        // build up in one list, and only the final list is inserted.
        val results = ChartPeriod.values().fold(mutableListOf<PnlTokenEntity>()) { acc, period ->
            val timeframe = when (period) {
                ChartPeriod.DAY -> "1day"
                ChartPeriod.YEAR -> "1year"
            }
            val response = api.getWalletTokens(
                timerange = timeframe,
                walletAddress = walletAddress,
            )
            // Only a 200 response carries usable data
            val statuses = (if (response.code() == 200) response.body() else null)?.map {
                // roiFiatPeriod is a fraction, and it becomes a percent here: 0.125 becomes 12.5.
                PnlTokenEntity(
                    chainId = it.chainId,
                    walletAddress = walletAddress,
                    tokenAddress = it.contractAddress,
                    profitFiat = it.absProfitFiatPeriod,
                    roiPercent = it.roiFiatPeriod * 100f,
                    period = period,
                )
            } ?: emptyList()

            // A non-200 period adds an empty list, so rows from the other period are still
            // inserted.
            acc.addAll(statuses)
            acc
        }
        portfolioDao.insertTokenPnl(results)
    }

    override suspend fun refreshPortfolioPnl(walletAddress: String) {
        // Follows the same per-period fold as refreshTokenPnl, but it calls the profit endpoint.
        val results = ChartPeriod.values().fold(mutableListOf<PortfolioRoi>()) { acc, period ->
            val timeframe = when (period) {
                ChartPeriod.DAY -> "1day"
                ChartPeriod.YEAR -> "1year"
            }
            val response = api.getWalletProfit(
                timerange = timeframe,
                walletAddress = walletAddress,
            )
            // Only a 200 response carries usable data
            val statuses = (if (response.code() == 200) response.body() else null)?.map {
                // A null chainId marks an aggregate row. That row is stored with chainId -1 and
                // isAllNetwork true, so it does not collide with real chain ids.
                PortfolioRoi(
                    chainId = it.chainId ?: -1,
                    walletAddress = walletAddress,
                    profitUsd = it.absProfitFiatPeriod,
                    roiPercent = it.roiFiatPeriod * 100f,
                    period = period,
                    isAllNetwork = it.chainId == null
                )
            } ?: emptyList()

            acc.addAll(statuses)
            acc
        }
        tokenDao.insertPortfolioPnl(results)
    }

    override suspend fun loadCachedTokens(
        walletAddress: String,
        chainId: Int?
    ): List<PortfolioRoi> {
        // Only one wallet is passed, wrapped in a list to fit the multi-wallet queries.
        return if (chainId == null) {
            tokenDao.getTokensByWallets(listOf(walletAddress))
        } else {
            tokenDao.getTokensByWalletAndChain(listOf(walletAddress), chainId)
        }
    }

    override fun observeBalances(
        walletAddress: String,
        chainId: Int?,
        period: ChartPeriod
    ): PnlByTokensFlow {
        // This is the same null-versus-chain split, wrapping the chosen store flow.
        return if (chainId == null) {
            PnlByTokensFlow(portfolioDao.observeAllPnl(walletAddress, period))
        } else {
            PnlByTokensFlow(
                portfolioDao.observePnlByChain(
                    walletAddress,
                    chainId,
                    period
                )
            )
        }
    }

    override fun observeTokenBalances(
        wallet: ArrayList<String>,
        chainId: Int?,
        period: ChartPeriod
    ): RoiPercentFlow {
        return if (chainId == null) {
            RoiPercentFlow(
                tokenDao.observeTokens(
                    wallet,
                    period
                )
            )
        } else {
            RoiPercentFlow(
                tokenDao.observeTokenBalances(
                    wallet,
                    chainId,
                    period
                )
            )
        }
    }

    override fun getCachedBalances(
        walletAddress: String,
        chainId: Int?,
        period: ChartPeriod
    ): List<PnlTokenEntity> {
        // This is a synchronous read of the same rows that observeBalances streams.
        return if (chainId == null) {
            portfolioDao.getAllPnl(
                walletAddress,
                period
            )
        } else {
            portfolioDao.getPnlByChain(walletAddress, chainId, period)
        }
    }
}
