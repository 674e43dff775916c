/*
 * Flat gas price strings for four speed tiers; only slow may be null.
 */
package io.lanrerex.android.data.gas.impl.model

import kotlinx.serialization.Serializable

@Serializable
data class OldGasPriceResponse(
    val slow: String?,
    val standard: String,
    val fast: String,
    val instant: String,
)
