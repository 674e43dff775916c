/*
 * Navigation directions for the toConfirmDelete action that carry a wallet address. Each read of
 * arguments builds a new Bundle with the address under the key "address". Equality and hashing use
 * only that address.
 */
package app.wallets.main

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

class ToConfirmDeleteDirections(val address: String) : NavDirections {
    override val actionId: Int
        get() = R.id.toConfirmDelete

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("address", this.address)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The comparison requires the exact same class, so an instance of a subclass never equals
        // an instance of this class.
        if (other == null || this::class != other::class) return false
        val that = other as ToConfirmDeleteDirections
        if (address != that.address) return false
        return true
    }

    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun toString(): String {
        return "ToConfirmDelete(address=$address)"
    }
}
