package app.analytics2

/**
 * Clears all tokens held by the tokens repository.
 */
internal class PollingViewModel1Job(
    private val viewModel: PollingViewModel
) {
    suspend fun run() {
        viewModel.tokensRepository.clearTokens()
    }
}
