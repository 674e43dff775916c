/*
 * Serializable request body that pairs a quote id with an order kept as raw JSON, plus its
 * signature and an extension string.
 */
package io.lanrerex.android.data.fusion.api.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
class FusionSubmitOrderRequest(
    val quoteId: String,
    val order: JsonObject,
    val signature: String,
    val extension: String,
)
