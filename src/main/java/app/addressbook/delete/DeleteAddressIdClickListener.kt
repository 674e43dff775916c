/*
 * When clicked, sends the address id as a "request_delete_address" result under the key
 * "arg_address_id", then navigates back. The result is sent before leaving the screen.
 */
package app.addressbook.delete

import android.view.View
import app.base.BaseViewModel
import app.compat.BundleUtils
import io.lanrerex.android.addressbook.delete.DeleteAddressWarningFragment

class DeleteAddressIdClickListener(val fragment: DeleteAddressWarningFragment, val id: Long) : View.OnClickListener {
  override fun onClick(view: View) {
    val viewModel: BaseViewModel = this.fragment.viewModel.value as DeleteAddressWarningViewModel
    viewModel.sendResult("request_delete_address", BundleUtils.bundleOf("arg_address_id" to id))
    viewModel.navigateBack()
  }
}
