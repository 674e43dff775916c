/*
 * Decoded token price response for one chain, holding chart points and transactions.
 */
package io.lanrerex.android.data.portfolio.api.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys chain_id and average_fiat_price are renamed; the average price accepts null.
 */
@Keep
@Serializable
data class PortfolioTokenPriceResponse(
    @SerialName("chain_id")
    val chainId: Int,
    @SerialName("average_fiat_price")
    val averagePrice: Double?,
    val timerange: String,
    val chart: List<PortfolioTokenPriceDot>,
    val transactions: List<PortfolioTxForTokenDot>
)
