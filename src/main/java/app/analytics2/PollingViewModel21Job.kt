package app.analytics2

/**
 * Loads portfolio settings once per call.
 */
internal class PollingViewModel21Job(
    private val viewModel: PollingViewModel
) {
    suspend fun run() {
        viewModel.portfolioSettingsRepository.load()
    }
}
