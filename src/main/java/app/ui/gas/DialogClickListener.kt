/*
 * Handles clicks chosen by kind. Kind 0 picks the low-priority gas fee, kind 1 rechecks Bluetooth,
 * and any other kind saves the bookmark edit, returns it as a result and closes the dialog.
 */
package app.ui.gas

import android.view.View
import androidx.core.os.bundleOf
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.presentation.ui.ledger.BluetoothCheckFragment
import io.lanrerex.android.presentation.ui.web3.catalog.EditBookmarksDialog

internal class DialogClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Uses the first fee with LOW priority; if there is none, or onItemClick is null, the
            // click is ignored.
            0 -> (target as Eip1559GasView).fees.find { it.priority == GasFee.GasFeePriority.LOW }?.let { (target).onItemClick?.invoke(it) }
            1 -> (target as BluetoothCheckFragment).checkBluetooth()
            else -> {
                val editBookmarksDialog = target as EditBookmarksDialog
                val viewModel = editBookmarksDialog.viewModel
                // Passes the CLICK edit-bookmark event to the repository's expect before the state
                // is read.
                viewModel.bookmarksRepository.expect(AnalyticsEvent.EditBookmarkEvent.CLICK)
                val bookmarkDialogViewState = viewModel.viewState.value
                // A null or empty name falls back to the view model title, and then to the URL
                // input; for example, name "" with a null title yields the URL input as the text.
                val text = if (bookmarkDialogViewState.nameInput.isNullOrEmpty()) viewModel.title ?: bookmarkDialogViewState.urlInput else bookmarkDialogViewState.nameInput
                // The result bundle holds a false flag, the original URL, the edited URL and the
                // resolved text under the view model's request key, and it is sent before
                // navigating back.
                viewModel.sendResult(viewModel.requestKey, bundleOf(
                    "pryamo_v_kokoro =(" to false,
                    "kak bilo iznanachalno" to bookmarkDialogViewState.originalUrl, "pomenyal chota po suti" to bookmarkDialogViewState.urlInput, "pomenyal chota v titule" to text))
                viewModel.navigateBack()
            }
        }
    }
}
