/*
 * Checks one transaction's pending state every five seconds. Once it is no longer pending, it
 * reloads details without the cache and stops.
 */
package history.details.jobs

import io.lanrerex.android.feature.history.impl.details.HistoryDetailsViewModel
import kotlinx.coroutines.delay
import app.history.flow2.GetHistoryDetailsUseCaseImpl

internal class PendingStatusPoller(
    private val viewModel: HistoryDetailsViewModel,
    private val txHash: String,
) {

    suspend fun run() {
        // Check pending status every 5 seconds
        while (true) {
            // The wait comes before each check, so the first check happens five seconds in. While
            // the order stays pending, the loop ends only by cancellation.
            delay(5000)
            val chainId = viewModel.arguments.chainId
            if (!(viewModel.orderDetailsRepository as GetHistoryDetailsUseCaseImpl).isPending(chainId, txHash)) {
                viewModel.loadDetails(allowError = false, useCache = false)
                break
            }
        }
    }
}
