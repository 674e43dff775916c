/*
 * Runs a single fetch on the view model's token stats repository.
 */
package app.analytics2

internal class TokenStatsFetcher(
    private val viewModel: PollingViewModel
) {
    suspend fun run() {
        viewModel.tokenStatsRepository.fetch()
    }
}
