package io.lanrerex.android.data.portfolio.api.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One chart point. The timestamp is in seconds, as its name says, so it must be scaled to
 * milliseconds before use with millisecond time APIs.
 */
@Serializable
@Keep
data class PortfolioValueByTokenDot(
    @SerialName("timestamp") val timestampSec: Long,
    /**
     * Value, in fiat currency.
     */
    @SerialName("value_fiat") val value: Double,
    /**
     * Absolute profit and loss, in fiat currency.
     */
    @SerialName("profit_abs_fiat") val profitAbs: Double,
    /**
     * Native token price, in fiat currency.
     */
    @SerialName("native_token_fiat_price") val nativeTokenPrice: Double
)
