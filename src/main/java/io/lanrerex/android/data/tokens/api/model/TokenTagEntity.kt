package io.lanrerex.android.data.tokens.api.model

/**
 * A row of the TokenTags table: a token tag of one chain, its description and its place in the
 * chain's tag order.
 */
data class TokenTagEntity(
    val chainId: Int,
    val order: Int,
    val tagName: String,
    val description: String,
)
