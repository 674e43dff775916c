/*
 * Reloads details with loadDetails(true, true). If the status is still "pending", it waits 5000 ms
 * and, when the arguments hold a hash, stores a newly launched PendingStatusPoller job in loadJob.
 */
package history.details.jobs

import io.lanrerex.android.feature.history.impl.details.HistoryDetailsViewModel
import kotlinx.coroutines.delay

internal suspend fun HistoryDetailsViewModel.pollPendingStatus() {
    loadDetails(true,true)

    if (currentDetails?.status == "pending") {
        delay(5000)
        arguments.hash?.let {
            loadJob = launchJob {
                PendingStatusPoller(
                    viewModel = this@pollPendingStatus,
                    txHash = it
                ).run()
            }
        }
    }
}
