package app.analytics2

internal class PollingViewModel2Job(
    private val viewModel: PollingViewModel
) {
    suspend fun run() {
        viewModel.tokenStatsRepository.fetch()
    }
}
