/*
 * Serializable token record with symbol, address, name, decimals and an optional logo URI; address
 * is exposed as a plain JVM field.
 */
package io.lanrerex.android.data.blockchain

import kotlinx.serialization.Serializable

@Serializable
data class RawToken(
    val symbol: String,
    @JvmField val address: String,
    val name: String,
    val decimals: Int,
    val logoURI: String?,
)
