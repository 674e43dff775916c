/*
 * Navigation action to the private key screen, carrying the wallet address as its one argument.
 */
package app.wallet.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ActionToPrivateKeyFragment(
    val address: String
) : NavDirections {
    override val actionId: Int = R.id.action_to_privateKeyFragment

    /**
     * Rebuilt on every read, with the address stored under "address".
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("address", this.address)
            return result
        }
}
