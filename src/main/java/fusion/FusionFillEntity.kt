package fusion

/**
 * A row of FusionFills: one fill transaction of a Fusion order and the amounts it swapped.
 */
data class FusionFillEntity(
    val chainId: Int,
    val walletAddress: String,
    val orderHash: String,
    val txHash: String,
    val makerAmountWei: String,
    val takerAmountWei: String,
)
