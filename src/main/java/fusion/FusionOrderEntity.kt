package fusion

/**
 * A row of the FusionOrders table: a Fusion swap order of one wallet on one chain, as the order
 * API reported it or as the app created it.
 */
data class FusionOrderEntity(
    val chainId: Int,
    val walletAddress: String,
    val orderHash: String,
    val status: String,
    val makerAssetAddress: String,
    val takerAssetAddress: String,
    val makerAmountWei: String,
    val cancelTxHash: String? = null,
    val auctionStartDateSec: Long,
    val auctionDurationSec: Long,
    val initialRateBump: Int,
    val points: String? = null,
    val isNativeCurrency: Boolean = false,
    val takerAmountWei: String? = null,
    val salt: String? = null,
    val makerAssetUsdPrice: Double? = null,
    val takerAssetUsdPrice: Double? = null,
    val receiver: String? = null,
    val offsets: String? = null,
    val interactions: String? = null,
    val allowedSender: String? = null,
    val makerTraits: String? = null,
    val fusionVersion: Long = 1,
    val isCreatedLocallyInDb: Boolean? = null,
    val fusionStrategy: String? = null,
)
