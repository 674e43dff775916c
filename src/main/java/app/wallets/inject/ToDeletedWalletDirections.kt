/*
 * Navigation directions to the deleted-wallet screen, carrying the address under the "address"
 * key. Each read of arguments builds a new Bundle. Equality and hash depend only on the address,
 * so two instances with the same address are interchangeable.
 */
package app.wallets.inject

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

class ToDeletedWalletDirections(private val address: String) : NavDirections {
    override val actionId = R.id.toDeletedWalletFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("address", address)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToDeletedWalletDirections) return false

        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun toString(): String {
        return "ToDeletedWalletFragment(address=$address)"
    }
}
