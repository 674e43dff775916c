package app.analytics2

/**
 * Runs a single balance refresh through the app update repository.
 */
internal class PollingViewModel19Job(
    private val viewModel: PollingViewModel
) {
    suspend fun run() {
        viewModel.appUpdateRepository.refreshBalance()
    }
}
