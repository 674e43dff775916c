package app.analytics2

/**
 * Fetches the token lists of every network and replaces the stored ones.
 */
internal class TokenListsFetcher(
    private val viewModel: PollingViewModel
) {
    suspend fun run() {
        viewModel.tokensRepository.fetch()
    }
}
