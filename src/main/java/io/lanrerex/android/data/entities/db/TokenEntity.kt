/*
 * Holds a deserialized token, reading chainId from the chainID key, and checks whether it is its
 * chain's native token.
 */
package io.lanrerex.android.data.entities.db

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.network.NetworkConfig

@Serializable
class TokenEntity(
    val address: String,
    @SerialName("chainID") val chainId: Int,
    val name: String,
    val shortName: String,
    val decimals: Int,
    val eip2612: Boolean,
    val logoURL: String? = null,
    val tags: List<String>?,
    val type: Int,
    val providerNames: List<String>?
)
{
    fun isNativeToken(): Boolean
    {
        return address.equals(NetworkConfig.ChainLookup2.byChainId(chainId).nativeToken.address, ignoreCase = true)
    }

    companion object
    {
        // Sorts a list into a bucket: 3 when null, 2 for two or more items, else its size, 0 or 1;
        // e.g. three tags give 2.
        fun sizeCategory(list: List<*>?): Int
        {
            return if (list == null) {
                3
            } else if (list.size >= 2) {
                2
            } else {
                list.size
            }
        }
    }
}
