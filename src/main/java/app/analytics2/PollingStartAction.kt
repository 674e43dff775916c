package app.analytics2

class PollingStartAction(
    private val viewModel: PollingViewModel
) : suspend () -> Unit {
    /**
     * Requests the profit and loss summary; any result is discarded here.
     */
    override suspend operator fun invoke() {
        viewModel.tokenProvidersRepository.getPnlSummary()
    }
}
