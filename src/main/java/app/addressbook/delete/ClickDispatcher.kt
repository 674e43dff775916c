/*
 * Handles one click in one of three ways, picked by switchingField: 0 tells the delete-address
 * warning view model to navigate back, 1 hides the advanced section of an Eip1559GasView, and any
 * other value copies the private key from a PrivateKeyFragment and shows a toast. The target must
 * be the type that matches switchingField, or the cast throws ClassCastException.
 */
package app.addressbook.delete

import android.view.View
import app.common.ext.copyAndShowToast
import app.ui.gas.Eip1559GasView
import io.lanrerex.android.R
import io.lanrerex.android.addressbook.delete.DeleteAddressWarningFragment
import io.lanrerex.android.presentation.ui.settings.key.PrivateKeyFragment
import x40.PrivateKeyViewModel

class ClickDispatcher(val switchingField: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.switchingField) {
            0 -> {
                val fragment = this.target as DeleteAddressWarningFragment
                val viewModel = fragment.viewModel.value as DeleteAddressWarningViewModel
                viewModel.navigateBack()
            }
            1 -> {
                val gasView: Eip1559GasView = this.target as Eip1559GasView
                Eip1559GasView.hideAdvanced(gasView)
            }
            else -> {
                val privateKeyFragment: PrivateKeyFragment = this.target as PrivateKeyFragment
                val requireContext = privateKeyFragment.requireContext()
                val value = privateKeyFragment.viewModel.value as PrivateKeyViewModel
                val privateKey = value.privateKey
                // A null key becomes an empty string, so the copy and toast still happen.
                val okInt: String = privateKey.getValue() ?: ""
                val string: String = privateKeyFragment.requireContext().getString(R.string.private_key_copied_text)
                copyAndShowToast(requireContext, okInt, string, null)
            }
        }
    }
}
