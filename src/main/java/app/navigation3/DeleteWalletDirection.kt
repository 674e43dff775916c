/*
 * Describes a navigation action to R.id.toDeleteWallet that carries only an address string.
 * Identity is based on the address, so two directions for the same address compare equal and hash
 * alike.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

class DeleteWalletDirection(
    val address: String
) : NavDirections {
    override val actionId = R.id.toDeleteWallet

    /**
     * A new Bundle is made on every read, so changing one returned Bundle does not affect later
     * reads.
     */
    override val arguments get() = Bundle().apply {
        putString("address", this@DeleteWalletDirection.address)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteWalletDirection) return false
        if (this.address != other.address) return false
        return true
    }

    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun toString(): String {
        return "ToDeleteWallet(address=$address)"
    }
}
