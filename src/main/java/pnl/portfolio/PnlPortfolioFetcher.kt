/*
 * Fetches ROI for a fixed list of wallets in one batch call to the mapper's repository. It then
 * turns each entry into a PnlPortfolioState through the mapper and drops the wallets that yield no
 * state.
 */
package pnl.portfolio

import app.network.NetworkConfig
import crypto.signature.ChartPeriod
import models.PortfolioRoi
import pnl.state.PnlPortfolioState

/**
 * Загружает ROI по списку кошельков и маппит его в PnlPortfolioState,
 * отбрасывая кошельки без данных.
 */
internal class PnlPortfolioFetcher(
    private val mapper: PortfolioPnlMapper,
    private val walletAddresses: List<String>,
    private val chain: NetworkConfig?,
    private val period: ChartPeriod
) {
    suspend fun fetch(): Map<String, PnlPortfolioState> {
        val chainId: Int? = chain?.chainId
        val roiMap = mapper.portfolioRepository.fetchBatch(
            addressList = walletAddresses,
            chainId = chainId,
            period = period
        )

        // buildPnlItem returns null for a missing ROI or a disabled chain. Those entries are
        // filtered out, so the final !! never meets null.
        return roiMap.mapValues { (_: String?, value: PortfolioRoi?) ->
            mapper.buildPnlItem(
                chain = chain,
                period = period,
                roi = value
            )
        }.filterValues { pnl: PnlPortfolioState? ->
            pnl != null
        }.mapValues { (_, value: PnlPortfolioState?) ->
            value!!
        }
    }
}
