package app.portfolio.model

import crypto.signature.ChartPeriod

/**
 * One row of the PnlByPortfolio table: a wallet's profit (fiat) and ROI (percent) over a period,
 * on one chain or, with isAllNetwork, over all chains.
 */
data class PortfolioRoi(
    val chainId: Int,
    val walletAddress: String,
    val profitUsd: Double,
    val roiPercent: Double,
    val period: ChartPeriod,
    val isAllNetwork: Boolean,
) {
    val address: String get() = walletAddress

    /** Wallet cards look the figures up by wallet address. */
    val portfolioKey: String get() = walletAddress

    val percent: Double get() = roiPercent
}
