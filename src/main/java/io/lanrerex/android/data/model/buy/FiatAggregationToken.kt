/*
 * Decodes one token entry, taking its ticker from the JSON key code, together with its chain id
 * and default fiat.
 */
package io.lanrerex.android.data.model.buy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FiatAggregationToken(
    @SerialName("code")
    val ticker: String,
    val chainId: Int,
    val defaultFiat: String
)
