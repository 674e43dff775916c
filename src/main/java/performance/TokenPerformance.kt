package performance

/**
 * A row of TokenDetailsPerformance: a wallet's profit (fiat) and ROI (percent) on one token over
 * each period, null where unknown.
 */
data class TokenPerformance(
    val chainId: Int,
    val tokenAddress: String,
    val walletAddress: String,
    val profitFiat24Hours: Double?,
    val roiPercent24Hours: Double?,
    val profitFiat1Week: Double?,
    val roiPercent1Week: Double?,
    val profitFiat1Month: Double?,
    val roiPercent1Month: Double?,
    val profitFiat1Year: Double?,
    val roiPercent1Year: Double?,
    val profitFiat3Years: Double?,
    val roiPercent3Years: Double?,
    val lastUpdateTimestampMillis: Long,
)
