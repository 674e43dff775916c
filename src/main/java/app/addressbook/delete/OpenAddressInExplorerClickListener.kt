package app.addressbook.delete

import android.view.View
import app.util4.BrowserLauncher
import io.lanrerex.android.addressbook.delete.DeleteAddressWarningFragment

class OpenAddressInExplorerClickListener(
    val fragment: DeleteAddressWarningFragment,
    val address: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The view model must be a DeleteAddressWarningViewModel, or the cast throws. The network is read
        // at click time.
        val viewModel = fragment.viewModel.value as DeleteAddressWarningViewModel
        val network = viewModel.appSettingsRepository.network
        BrowserLauncher.openAddressUrl(viewModel.application, network, address)
    }
}
