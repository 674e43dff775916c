/*
 * Forces a fresh details load through the view model, skipping the cache and letting load errors
 * through.
 */
package history.details.jobs

import io.lanrerex.android.feature.history.impl.details.HistoryDetailsViewModel

internal class DetailsReloader(
    private val viewModel: HistoryDetailsViewModel,
) {

    suspend fun run() {
        viewModel.loadDetails(allowError = true, useCache = false)
    }
}
