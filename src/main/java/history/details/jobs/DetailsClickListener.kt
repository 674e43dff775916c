/*
 * Handles a click in one of two modes chosen by type. Mode 0 builds a ContactPopupViewModel from
 * the current details' token address and launches it as a job on the history view model. Every
 * other mode copies the status view model's args.b to the clipboard and then vibrates the device.
 */
package history.details.jobs

import android.view.View
import app.common.coroutines.launchJob
import app.common.ext.copyToClipboard
import app.common.ext.vibrate
import app.ui.txsubmitted.TransactionStatusViewModel
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsViewModel
import io.lanrerex.android.presentation.ui.confirmations.tx_submitted.DalraNoFragment
import popup.ActionMenuItem

/**
 * A type of 0 requires context to be a HistoryDetailsViewModel; any other value requires a
 * DalraNoFragment, otherwise the cast throws.
 */
class DetailsClickListener(
    val type : Int,
    val context: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val viewModel = context as HistoryDetailsViewModel
                val listMenuItem = ArrayList<ActionMenuItem>()
                // This is null when no details are loaded or they carry no sendTxMeta; it is
                // passed on unchanged.
                val address = viewModel.currentDetails?.sendTxMeta?.tokenAddress
                // A null settings address is replaced with an empty string before it reaches the
                // popup view model.
                val contactPopupViewModel = ContactPopupViewModel(
                    address,
                    viewModel,
                    viewModel.appSettingsRepository.address ?: "",
                    listMenuItem,
                    view
                )
                viewModel.launchJob(contactPopupViewModel)
            }
            else -> {
                val fragment = context as DalraNoFragment

                // The clipboard and vibration below both use this view model's application as
                // their context.
                val viewmodel: TransactionStatusViewModel = fragment.viewModel.value

                copyToClipboard(viewmodel.application, viewmodel.args.b)
                vibrate(viewmodel.application, 50)
            }
        }
    }
}
