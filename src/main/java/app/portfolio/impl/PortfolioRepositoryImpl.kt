package app.portfolio.impl

import app.portfolio.PortfolioRepository
import app.portfolio.api.PortfolioApi
import app.portfolio.entity.PortfolioPnlEntity
import app.portfolio.entity.TokenPnlEntity
import app.portfolio.entity.TokenPnlModel
import app.tokens.data.PortfolioDao
import app.tokens.data.TokenDao
import crypto.signature.Period

/**
 * Reads and writes per-period profit and loss rows, switching between all-chain and single-chain
 * DAO queries on whether chainId is null.
 */
class PortfolioRepositoryImpl(
    private val api: PortfolioApi,
    private val tokenDao: TokenDao,
    private val portfolioDao: PortfolioDao,
) : PortfolioRepository {

    override suspend fun fetchTokenBalances(
        addresses: List<String>,
        chainId: Int?,
        period: Period
    ): Map<String, PortfolioPnlEntity> {
        // A null chainId means every chain; any value selects one chain.
        val balances = if (chainId == null) {
            tokenDao.getTokenBalances(addresses, period)
        } else {
            tokenDao.loadTokenBalances(addresses, chainId, period)
        }
        // Keyed by wallet address, so if several rows share a wallet, the last one returned wins.
        return balances.associateBy { it.walletAddress }
    }

    override suspend fun refreshTokenPnl(walletAddress: String) {
        // One request per Period value, with all results gathered before a single insert; a failed
        // period contributes no rows and the others are still written.
        val results = Period.values().fold(mutableListOf<TokenPnlEntity>()) { acc, period ->
            val timeframe = when (period) {
                Period.DAY -> "1day"
                Period.YEAR -> "1year"
            }
            val response = api.getWalletTokens(
                timeframe = timeframe,
                walletAddress = walletAddress,
            )
            // Only a 200 response carries usable data
            val statuses = (if (response.code() == 200) response.body() else null)?.map {
                TokenPnlEntity(
                    chainId = it.chainId,
                    walletAddress = walletAddress,
                    contractAddress = it.contractAddress,
                    absProfitFiatPeriod = it.absProfitFiatPeriod,
                    roiFiatPeriod = it.roiFiatPeriod * 100f,
                    period = period,
                )
            } ?: emptyList()

            acc.addAll(statuses)
            acc
        }
        // Runs even when the list is empty, such as when every period failed.
        portfolioDao.insertTokenPnl(results)
    }

    override suspend fun refreshPortfolioPnl(walletAddress: String) {
        // Same per-period gathering as refreshTokenPnl, but for wallet-level totals.
        val results = Period.values().fold(mutableListOf<PortfolioPnlEntity>()) { acc, period ->
            val timeframe = when (period) {
                Period.DAY -> "1day"
                Period.YEAR -> "1year"
            }
            val response = api.getWalletProfit(
                timeframe = timeframe,
                walletAddress = walletAddress,
            )
            // Only a 200 response carries usable data
            val statuses = (if (response.code() == 200) response.body() else null)?.map {
                PortfolioPnlEntity(
                    chainId = it.chainId ?: -1,
                    walletAddress = walletAddress,
                    absProfitFiatPeriod = it.absProfitFiatPeriod,
                    roiFiatPeriod = it.roiFiatPeriod * 100f,
                    period = period,
                    all = it.chainId == null
                )
            } ?: emptyList()

            acc.addAll(statuses)
            acc
        }
        // These rows go through tokenDao, unlike the token rows, which go through portfolioDao.
        tokenDao.insertPortfolioPnl(results)
    }

    override suspend fun loadCachedTokens(
        walletAddress: String,
        chainId: Int?
    ): List<PortfolioPnlEntity> {
        return if (chainId == null) {
            tokenDao.getTokensByWallets(listOf(walletAddress))
        } else {
            tokenDao.getTokensByWalletAndChain(listOf(walletAddress), chainId)
        }
    }

    override fun observeBalances(
        walletAddress: String,
        chainId: Int?,
        period: Period
    ): PnlByTokensFlow {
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
        period: Period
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

    /**
     * ROI values come back as the percentages already stored, with no further scaling.
     */
    override fun getCachedBalances(
        walletAddress: String,
        chainId: Int?,
        period: Period
    ): List<TokenPnlModel> {
        return if (chainId == null) {
            portfolioDao.getAllPnl(
                walletAddress,
                period
            )
        } else {
            portfolioDao.getPnlByChain(walletAddress, chainId, period)
        }.map {
            TokenPnlModel(
                chainId = it.chainId,
                walletAddress = it.walletAddress,
                contractAddress = it.contractAddress,
                absProfitFiatPeriod = it.absProfitFiatPeriod,
                roiFiatPeriod = it.roiFiatPeriod,
                period = it.period
            )
        }
    }
}
