/*
 * Serializable tag entry with a name and description, stored as values in RawTokenList's tags map.
 */
package io.lanrerex.android.data.tokens.impl.model

import kotlinx.serialization.Serializable

@Serializable
data class RawTokenTag(
    val name: String,
    val description: String,
)
