package app.analytics2

import kotlinx.coroutines.CoroutineScope

/**
 * Runs a single balance refresh through the app update repository.
 */
internal class PollingViewModel19Job(
    private val viewModel: PollingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.appUpdateRepository.fetchAppUpdate()
    }
}
