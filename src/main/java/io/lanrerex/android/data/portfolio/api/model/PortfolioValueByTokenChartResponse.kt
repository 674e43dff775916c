/*
 * Holds one token's decoded chart data, keyed by chain and contract address: value points over a
 * time range plus the token's transactions.
 */
package io.lanrerex.android.data.portfolio.api.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only chainId and contractAddress are renamed from JSON keys; other properties use their own
 * names as keys.
 */
@Serializable
@Keep
data class PortfolioValueByTokenChartResponse(
    @SerialName("chain_id") val chainId: Int,
    @SerialName("contract_address") val contractAddress: String,
    val timerange: String,
    val chart: List<PortfolioValueByTokenDot>,
    val transactions: List<PortfolioTxForTokenDot>
)
