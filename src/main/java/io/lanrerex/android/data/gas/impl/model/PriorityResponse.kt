/*
 * One tier's priority tip and maximum fee per gas, kept as strings.
 */
package io.lanrerex.android.data.gas.impl.model

import kotlinx.serialization.Serializable

@Serializable
data class PriorityResponse(
    val maxPriorityFeePerGas: String,
    val maxFeePerGas: String,
)
