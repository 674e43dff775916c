/*
 * Deletes a stalled transaction from history, reports the removal to the caller, then closes the
 * screen, in that order.
 */
package app.history2

import android.os.Bundle

class StalledDeleteAction(
    private val viewModel: TransactionStalledViewModel
) {

    suspend fun invoke() {
        viewModel.historyRepository.deleteTransaction(
            viewModel.arguments.chainId,
            viewModel.arguments.hash
        )
        // The result carries chainId and hash, so the receiver can tell which item was removed.
        Bundle().apply {
            putInt("chainId", viewModel.arguments.chainId)
            putString("hash", viewModel.arguments.hash)
        }.also {
            viewModel.sendResult("stalledRemoved", it)
        }
        // If the delete throws, no result is sent and the screen stays open.
        viewModel.navigateBack()
    }

}
