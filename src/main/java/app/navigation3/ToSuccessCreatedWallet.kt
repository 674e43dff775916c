/*
 * Navigation directions to the created-wallet success screen, passing the address and the
 * isSeedBackedUp flag as plain Bundle values.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ToSuccessCreatedWallet(val address: String, val isSeedBackedUp: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.toSuccessCreatedWallet

    override val arguments: Bundle get() =
        Bundle().apply {
            putString("address", address)
            putBoolean("isSeedBackedUp", isSeedBackedUp)
        }
}
