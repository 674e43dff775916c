package app.portfolio.model

/**
 * A wallet's profit on one token, as the token lists show it.
 */
data class PnlByToken(
    val chainId: Int,
    val walletAddress: String,
    val tokenAddress: String,
    val profitFiat: Double,
    val profitPercent: Double,
)
