/*
 * Navigation directions for the toWalletConnectConnectionsScreen action that carry one wallet
 * address. Each read of arguments builds a new Bundle. Equality and hashing depend only on the
 * address.
 */
package app.wallets.main

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

class ToWalletConnectConnectionsDirections(val walletAddress: String) : NavDirections {
    override val actionId: Int
        get() = R.id.toWalletConnectConnectionsScreen

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Here the key is "walletAddress", not the "address" key that the backup-reminder and
            // delete directions use, so the two key names are not interchangeable.
            result.putString("walletAddress", this.walletAddress)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        val that = other as ToWalletConnectConnectionsDirections
        if (walletAddress != that.walletAddress) return false
        return true
    }

    override fun hashCode(): Int {
        return walletAddress.hashCode()
    }

    override fun toString(): String {
        return "ToWalletConnectConnectionsScreen(walletAddress=$walletAddress)"
    }
}
