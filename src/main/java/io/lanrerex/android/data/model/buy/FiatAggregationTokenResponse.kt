/*
 * Wraps the token list decoded from a JSON object whose only field is response.
 */
package io.lanrerex.android.data.model.buy

import kotlinx.serialization.Serializable

@Serializable
data class FiatAggregationTokenResponse(
    val response: List<FiatAggregationToken>
)
