package app.portfolio.model

import crypto.signature.ChartPeriod

/**
 * One row of the PnlByToken table: a wallet's profit (fiat) and ROI (percent) on one token of one
 * chain over a period.
 */
data class PnlTokenEntity(
    val chainId: Int,
    val walletAddress: String,
    val tokenAddress: String,
    val profitFiat: Double,
    val roiPercent: Double,
    val period: ChartPeriod,
) {
    val address: String get() = walletAddress
}
