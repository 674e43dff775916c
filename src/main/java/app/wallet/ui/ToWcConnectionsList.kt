/*
 * Navigation action to one wallet's list of wallet connect connections.
 */
package app.wallet.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ToWcConnectionsList(
    val walletAddress: String
) : NavDirections {
    override val actionId: Int = R.id.toWcConnectionsList

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Uses the key "walletAddress", unlike the other actions here, which use "address".
            result.putString("walletAddress", this.walletAddress)
            return result
        }
}
