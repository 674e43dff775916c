/*
 * Holds a decoded quote: token and fiat tickers with their amounts, the per-token rate, a fiat fee
 * and a purchase page URL.
 */
package io.lanrerex.android.data.model.buy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property lacks a default, so decoding fails if any key is missing.
 */
@Serializable
data class FiatAggregationQuote(
    @SerialName("cryptoCode")
    val tokenTicker: String,

    @SerialName("cryptoAmount")
    val tokenAmount: Double,

    @SerialName("fiatCurrency")
    val fiatTicker: String,

    @SerialName("fiatAmount")
    val fiatAmount: Double,

    @SerialName("rate")
    val ratePerToken: Double,

    @SerialName("fee")
    val feeInFiat: Double,

    @SerialName("exchangeUrl")
    val buyCryptoPageUrl: String
)
