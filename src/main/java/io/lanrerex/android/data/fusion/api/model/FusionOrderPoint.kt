/*
 * Serializable point that holds a delay and a coefficient, both as whole numbers.
 */
package io.lanrerex.android.data.fusion.api.model

import kotlinx.serialization.Serializable

@Serializable
class FusionOrderPoint(
    val delay: Long,
    val coefficient: Long,
)
