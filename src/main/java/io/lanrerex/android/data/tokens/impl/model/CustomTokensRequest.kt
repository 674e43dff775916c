/*
 * Serializable request body listing address strings; @Keep prevents code shrinkers removing it.
 */
package io.lanrerex.android.data.tokens.impl.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class CustomTokensRequest(val addresses: List<String>)
