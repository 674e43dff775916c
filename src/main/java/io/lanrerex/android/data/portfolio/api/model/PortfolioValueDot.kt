/*
 * Describes one point of a portfolio chart, read from JSON by kotlinx.serialization, with each
 * property mapped from its snake_case key.
 */
package io.lanrerex.android.data.portfolio.api.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PortfolioValueDot(
    @SerialName("timestamp")
    val timestampSec: Long,
    @SerialName("value_fiat")
    val value: Double,
    @SerialName("profit_abs_fiat")
    val profitAbs: Double,
    @SerialName("native_token_fiat_price")
    val nativeTokenPrice: Double,
)
