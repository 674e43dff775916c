/*
 * Decodes one provider entry with kotlinx.serialization, mapping JSON key "provider" to
 * providerName and "terms" to termUrl; quote and error are both nullable.
 */
package io.lanrerex.android.data.model.buy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FiatAggregationProvider(
    @SerialName("provider")
    val providerName: String,

    @SerialName("terms")
    val termUrl: String,

    @SerialName("logoUrl")
    val logoUrl: String,

    @SerialName("quote")
    val quote: FiatAggregationQuote?,

    @SerialName("error")
    val error: FiatAggregationRateError?
)
