/*
 * Holds a popular swap token's address and chain id, with equality and hashing over both fields.
 */
package io.lanrerex.android.data.entities.db

import kotlinx.serialization.Serializable

@Serializable
class PopularSwapTokenEntity(
    val address: String,
    val chainId: Int
)
{
    override fun equals(other: Any?): Boolean
    {
        return if (this === other) {
            true
        } else if (other !is PopularSwapTokenEntity) {
            false
        } else {
            val entity = other
            if (address != entity.address) {
                return false
            }
            chainId == entity.chainId
        }
    }

    override fun hashCode(): Int {
        // Address hash times 31 plus chainId, so entities equal on both fields get equal hashes.
        return address.hashCode() * 31 + chainId
    }

    override fun toString(): String {
        return "PopularSwapTokenEntity(address=$address, chainId=$chainId)"
    }
}
