package io.lanrerex.android.data.portfolio.api.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One point of a token's price chart; the timestamp is in seconds.
 */
@Keep
@Serializable
data class PortfolioTokenPriceDot(
    @SerialName("timestamp")
    val timestampSec: Long,
    @SerialName("price_fiat")
    val price: Double,
)
