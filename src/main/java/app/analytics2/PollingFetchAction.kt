package app.analytics2

import transactionstatus.UpdateTransactionsStatusUseCaseImpl

class PollingFetchAction(
    private val viewModel: PollingViewModel,
    private val key: String
) : suspend () -> Unit {
    /**
     * The cast throws ClassCastException if the use case is any other implementation.
     */
    override suspend operator fun invoke() {
        (viewModel.quotesUseCase as UpdateTransactionsStatusUseCaseImpl).updateStatus(key)
    }
}
