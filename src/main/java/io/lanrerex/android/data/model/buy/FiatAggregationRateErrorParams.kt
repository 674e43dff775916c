/*
 * Holds the parameters sent with a fiat-to-token rate error, decoding the JSON keys min, max and
 * actual into limit and amount properties; every field is nullable.
 */
package io.lanrerex.android.data.model.buy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FiatAggregationRateErrorParams(
    @SerialName("min")
    val minLimit: Double?,
    @SerialName("max")
    val maxLimit: Double?,
    @SerialName("actual")
    val requestedAmount: Double?,
    @SerialName("from")
    val fromFiatTicker: String?,
    @SerialName("to")
    val toTokenTicker: String?,
    val chainId: Int?,
    val country: String?
)
