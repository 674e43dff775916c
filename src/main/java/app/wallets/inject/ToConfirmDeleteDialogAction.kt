/*
 * Navigation action to the delete confirmation dialog, passing the wallet address under the
 * "address" key; equality comes from the data class.
 */
package app.wallets.inject

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes

data class ToConfirmDeleteDialogAction(val address: String) : NavDirections {
    override val actionId = IdRes.action_to_confirmDeleteDialog

    override val arguments: Bundle
        get() = bundleOf("address" to address)

    override fun toString(): String = "ActionToConfirmDeleteDialog(address=$address)"
}
