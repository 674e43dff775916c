package io.lanrerex.android.data.portfolio.api

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The top gainer or loser of a portfolio overview; key identifies the token across chains.
 */
@Serializable
@Keep
data class PortfolioOverviewTokenResponse(
    @SerialName("chain_id") val chainId: Int,
    @SerialName("contract_address") val contractAddress: String,
    @SerialName("amount") val amount: Double,
    @SerialName("value_fiat_end") val valueUsdEnd: Double,
    @SerialName("roi_fiat_period") val roi: Double,
    @SerialName("abs_profit_fiat_period") val absProfitUsd: Double,
) {
    val key: String get() = "${chainId}_$contractAddress"
}
