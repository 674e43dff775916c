/*
 * Decodes an error entry into reason code and details strings, plus nullable params.
 */
package io.lanrerex.android.data.model.buy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FiatAggregationRateError(
    @SerialName("params")
    val params: FiatAggregationRateErrorParams?,

    @SerialName("reason")
    val reasonCode: String,

    @SerialName("details")
    val details: String
)
