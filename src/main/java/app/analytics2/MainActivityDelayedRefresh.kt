package app.analytics2

import kotlinx.coroutines.CoroutineScope

/**
 * Only forwards to the feature-blocked repository's country code load; adds no delay or error handling.
 */
internal class MainActivityDelayedRefresh(
    private val viewModel: MainActivityViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getFeatureBlockedRepository.loadCountryCode()
    }
}
