package app.confirm

import io.lanrerex.android.data.web3.browser.EthTxItemWrapper
import io.lanrerex.android.domain.model.EthSignItem

/**
 * Targets of other types are ignored, but the button is still reset.
 */
class ConfirmApprovedHandler(
    private val target: Any,
    private val viewModel: CommonConfirmViewModel
) {
    suspend operator fun invoke() {
        try {
            when (target) {
                is EthTxItemWrapper -> viewModel.submitTransaction(target)
                is EthSignItem -> viewModel.submitSignRequest(target)
                else -> {}
            }
        } catch (ex: Exception) {
            viewModel.handleError(ex)
        }
        // Runs after success or a caught error, so processing always ends unless a
        // non-Exception throwable escapes.
        viewModel.isProcessing = false
    }
}
