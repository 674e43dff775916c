package app.analytics2

internal class PollingStartAction(
    private val viewModel: PollingViewModel
) : suspend () -> Unit {
    /**
     * Refreshes the stored token list providers.
     */
    override suspend operator fun invoke() {
        viewModel.tokenProvidersRepository.updateProviders()
    }
}
