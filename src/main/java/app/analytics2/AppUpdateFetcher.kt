/*
 * A suspend function object that ignores its scope and asks the view model's app update repository
 * for an update.
 */
package app.analytics2

import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the newest app update once.
 */
internal class AppUpdateFetcher(
    private val viewModel: PollingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.appUpdateRepository.fetchAppUpdate()
    }
}
