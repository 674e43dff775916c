package io.lanrerex.android.data.fusion.api.model

import kotlinx.serialization.Serializable

/**
 * An order as the order API reports it; FusionTransactionsRepositoryImpl turns it into a
 * FusionOrderEntity row.
 */
@Serializable
class FusionOrderDetails(
    val status: FusionSwapStatus,
    val order: Order,
    val cancelTx: String? = null,
    val auctionStartDate: Long,
    val auctionDuration: Long,
    val initialRateBump: Int,
    val points: List<FusionOrderPoint>? = null,
    val nativeCurrency: Boolean = false,
    val fromTokenToUsdPrice: Double? = null,
    val toTokenToUsdPrice: Double? = null,
) {
    /**
     * The signed limit order; amounts and traits are decimal or hex strings as sent.
     */
    @Serializable
    class Order(
        val makerAsset: String,
        val takerAsset: String,
        val makingAmount: String,
        val takingAmount: String? = null,
        val salt: String? = null,
        val receiver: String? = null,
        val offsets: String? = null,
        val interactions: String? = null,
        val allowedSender: String? = null,
        val makerTraits: String? = null,
    )
}
