/*
 * Decodes a chart payload with kotlinx.serialization, mapping the short JSON key "d" to the points
 * array and "p" to a nullable period.
 */
package io.lanrerex.android.feature.token_details.impl.data.model

import io.lanrerex.android.data.tokens.api.model.ChartPoint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChartDataResponse(
    @SerialName("d")
    val points: Array<ChartPoint>,
    @SerialName("p")
    val period: String?,
)
