package io.lanrerex.android.data.blockchain

import kotlinx.serialization.Serializable

/**
 * Serializable token as received raw; logoURI is the only nullable field and may be absent.
 */
@Serializable
data class RawToken(
    val symbol: String,
    val address: String,
    val decimals: Int,
    val name: String,
    val logoURI: String?,
)
