package app.portfolio.model

/**
 * A row of TokenDetailsBalance: a wallet's inflow, outflow, average buy price and transaction
 * count on one token, null where unknown.
 */
data class TokenBalanceDetails(
    val chainId: Int,
    val tokenAddress: String,
    val walletAddress: String,
    val inflowAmount: Double?,
    val inflowValue: Double?,
    val outflowAmount: Double?,
    val outflowValue: Double?,
    val averagePrice: Double?,
    val txCount: Int?,
    val lastUpdateTimestampMillis: Long,
)
