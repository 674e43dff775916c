package io.lanrerex.android.data.fusion.api.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A Fusion quote as the quoter API answers it (FusionQuoterRepositoryImpl decodes it): the amounts
 * in the tokens' smallest units, kept as strings, whether Fusion is the suggested route, the
 * auto slippage factor, the quote's id, its price impact when the quoter gives one, its presets and the recommended one; [extraInfo] keeps the raw answer for the order.
 */
@Serializable
class RawFusionQuote(
    val fromTokenAmount: String,
    val toTokenAmount: String,
    val sellAmount: String = fromTokenAmount,
    val buyAmount: String = toTokenAmount,
    val marketAmount: String? = null,
    val suggested: Boolean = false,
    val autoK: Float? = null,
    val value: String? = null,
    val presets: Map<String, RawFusionPresetItem>? = null,
    val recommendedPreset: String = "fast",
    val quoteId: String? = null,
    val priceImpact: Double? = null,
) {
    @Transient
    var extraInfo: String? = null
}
