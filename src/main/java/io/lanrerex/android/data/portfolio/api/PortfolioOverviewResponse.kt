/*
 * Holds a portfolio overview decoded with kotlinx.serialization, mapping snake_case JSON keys onto
 * fields that cover a period between a minimum and maximum timestamp.
 */
package io.lanrerex.android.data.portfolio.api

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only chainId accepts null, and no field has a default, so JSON with any other key missing or
 * null fails to decode.
 */
@Serializable
@Keep
data class PortfolioOverviewResponse(
    @SerialName("max_timestamp") val maxTimestampSec: Long,
    @SerialName("min_timestamp") val minTimestampSec: Long,
    @SerialName("chain_id") val chainId: Int?,
    @SerialName("value_fiat_end") val valueUsd: Double,
    @SerialName("roi_fiat_period") val roi: Double,
    @SerialName("abs_profit_fiat_period") val absProfitUsd: Double,
    @SerialName("value_inflow_fiat_period") val inflowUsd: Double,
    @SerialName("value_outflow_fiat_period") val outflowUsd: Double,
    @SerialName("gas_fee_fiat_period") val gasFeeSpent: Double,
    @SerialName("top_gainer") val topGainer: PortfolioOverviewTokenResponse,
    @SerialName("top_loser") val topLoser: PortfolioOverviewTokenResponse,
)
