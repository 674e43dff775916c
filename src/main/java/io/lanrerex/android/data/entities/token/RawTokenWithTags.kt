/*
 * Token entry decoded by kotlinx.serialization; extensions and eip2612 default to null when absent
 * from the input.
 */
package io.lanrerex.android.data.entities.token

import kotlinx.serialization.Serializable

@Serializable
class RawTokenWithTags(
    val chainId: Int,
    val address: String,
    val name: String,
    val decimals: Int,
    val symbol: String,
    val logoURI: String?,
    val tags: List<String>?,
    val providers: List<String>?,
    val extensions: Extensions? = null
) {

    @Serializable
    class Extensions(
        val eip2612: Boolean? = null
    )
}
