/*
 * One decoded token transaction: time in seconds, amount change and fiat value change.
 */
package io.lanrerex.android.data.portfolio.api.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * amount_diff_raw stays a String beside the Double amount_diff.
 */
@Keep
@Serializable
data class PortfolioTxForTokenDot(

    @SerialName("timestamp")
    val timestampSec: Long,

    @SerialName("amount_diff")
    val amountDiff: Double,

    @SerialName("amount_diff_raw")
    val amountDiffRaw: String,

    @SerialName("value_diff")
    val valueFiatDiff: Double,

    val event: String
)
