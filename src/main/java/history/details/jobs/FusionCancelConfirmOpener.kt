/*
 * Checks the stored history item for one chain and hash. If it qualifies, it opens the transaction
 * confirmation screen; otherwise it posts a failure popup. All of this goes through the shared
 * view model's repository, navigator and message channel.
 */
package history.details.jobs

import io.lanrerex.android.R
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsViewModel
import kotlinx.coroutines.delay
import popup.PopupMessageConfig

internal class FusionCancelConfirmOpener(
    private val viewModel: HistoryDetailsViewModel,
    private val chainId: Int,
    private val txHash: String,
) {

    /**
     * Opens the order's cancel confirmation only while the stored item is pending; otherwise
     * reports failure.
     */
    suspend fun run() {
        val singleHistoryFlow = viewModel.historyRepository.getHistoryItem(chainId, txHash)
        // A missing item also fails this check, so a null lookup takes the failure branch.
        if (singleHistoryFlow?.status == 1) {
            viewModel.navigator.openActivityTxConfirmation(chainId, txHash,
                viewModel.getDetailsType()
            )
        } else {
            // The popup is posted only after a 400 ms pause.
            delay(400)

            // If there is no current title, the message gets an empty string in its place.
            val failedMessage = viewModel.application.getString(
                R.string.text_tx_change_failed,
                viewModel.currentDetails?.title.orEmpty()
            )
            viewModel.postMessage(PopupMessageConfig(message = failedMessage))
        }
    }
}
