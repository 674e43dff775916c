/*
 * Decoded fee quote: a base fee, then a priority and max fee pair for each speed tier.
 */
package io.lanrerex.android.data.gas.impl.model

import kotlinx.serialization.Serializable

@Serializable
data class LondonGasPriceResponse(
    val baseFee: String,
    val low: PriorityResponse,
    val medium: PriorityResponse,
    val high: PriorityResponse,
    val instant: PriorityResponse,
)
