/*
 * Looks up the history item for the arguments' chain id and the given hash. Only when it exists
 * does it ask the network repository to cancel, passing the hash as nonce and a null txType as an
 * empty string.
 */
package history.details.jobs

import history.HistoryDetails
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsViewModel

suspend fun HistoryDetailsViewModel.onCancelClickedJob(
    txHash: String,
    historyItem: HistoryDetails
) {
    historyRepository.findHistoryItem(arguments.chainId, txHash)?.let {
        networkRepository.cancelTransaction(
            context = it.confirmations,
            nonce = txHash,
            txType = historyItem.txType ?: ""
        )
    }
}
