/*
 * Serializable token list that pairs raw tokens with tag definitions keyed by string, plus an
 * ordered list of tag keys.
 */
package io.lanrerex.android.data.tokens.impl.model

import io.lanrerex.android.data.entities.token.RawTokenWithTags
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RawTokenList(
    val tokens: List<RawTokenWithTags>,
    val tags: Map<String, RawTokenTag>,
    @SerialName("tags_order")
    val tagsOrder: List<String>,
)
