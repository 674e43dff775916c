/*
 * Navigation action to the delete confirmation dialog, carrying the wallet address as its one
 * argument.
 */
package app.wallet.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ActionEditWalletFragmentToConfirmDeleteDialog(
    val address: String
) : NavDirections {
    override val actionId: Int = R.id.action_editWalletFragment_to_confirmDeleteDialog

    /**
     * Builds a new Bundle on every read, with the address under the "address" key.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("address", this.address)
            return result
        }
}
