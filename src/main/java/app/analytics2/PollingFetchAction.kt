package app.analytics2


internal class PollingFetchAction(
    private val viewModel: PollingViewModel,
    private val key: String
) : suspend () -> Unit {
    /**
     * Updates the status of the pending transactions of the wallet with this address.
     */
    override suspend operator fun invoke() {
        viewModel.quotesUseCase.invoke(key)
    }
}
