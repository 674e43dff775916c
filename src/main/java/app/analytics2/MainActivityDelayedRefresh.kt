package app.analytics2

/**
 * Only forwards to the repository's balance refresh; adds no delay or error handling.
 */
private suspend fun mainActivityDelayedRefresh(viewModel: MainActivityViewModel) {
    viewModel.getFeatureBlockedRepository.refreshBalances()
}
