/*
 * Serializable request body pairing a list of token strings with one currency code.
 */
package io.lanrerex.android.data.prices.impl.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
class AlbeRioBody(
    val tokens: List<String>,
    val currency: String
)
