/*
 * Serializable chart sample whose serialized keys are t for the Long timestamp and v for the
 * Double value.
 */
package io.lanrerex.android.data.tokens.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChartPoint(
    @SerialName("t") val timestamp: Long,
    @SerialName("v") val value: Double
)
