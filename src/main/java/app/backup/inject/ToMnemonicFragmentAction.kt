/*
 * Navigation action to the mnemonic screen, passing the wallet address under the "address" key; as
 * a data class, equal addresses give equal actions.
 */
package app.backup.inject

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes

data class ToMnemonicFragmentAction(val address: String) : NavDirections {
    override val actionId = IdRes.toMnemonicFragment

    override val arguments: Bundle
        get() = bundleOf("address" to address)

    override fun toString(): String = "ToMnemonicFragment(address=$address)"
}
