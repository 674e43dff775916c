/*
 * Reloads the view model's details through loadDetails(true, false) on each call.
 */
package history.details.jobs

import io.lanrerex.android.feature.history.impl.details.HistoryDetailsViewModel

suspend fun HistoryDetailsViewModel.onExpandableCellClickedJob() {
    loadDetails(true,false)
}
