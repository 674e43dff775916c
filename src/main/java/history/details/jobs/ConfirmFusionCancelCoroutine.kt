package history.details.jobs

import io.lanrerex.android.R
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsViewModel
import kotlinx.coroutines.delay
import popup.PopupMessageConfig

internal class ConfirmFusionCancelCoroutine(
    private val viewModel: HistoryDetailsViewModel,
    private val chainId: Int,
    private val txHash: String,
) {

    /**
     * Marks the order cancelled only when the stored item is incoming; otherwise reports failure.
     */
    suspend fun run() {
        val singleHistoryFlow = viewModel.historyRepository.getHistoryItem(chainId, txHash)
        if (singleHistoryFlow?.isIncoming == true) {
            viewModel.networkRepository.markCancelled(chainId, txHash,
                viewModel.getCurrentNetwork()
            )
        } else {
            // Short pause before showing the failure popup.
            delay(400)

            val failedMessage = viewModel.context.getString(
                R.string.text_tx_change_failed,
                viewModel.currentDetails?.title.orEmpty()
            )
            viewModel.postMessage(PopupMessageConfig(message = failedMessage))
        }
    }
}
