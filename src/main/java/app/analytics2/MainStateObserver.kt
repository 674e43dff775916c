package app.analytics2

import common.appScope
import kotlinx.coroutines.launch

internal class MainStateObserver(
    private val viewModel: MainActivityViewModel,
) {

    suspend fun onMode(mode: Int) {
        // Notifications reload only when the mode actually changes; repeating the current mode
        // does nothing.
        if (viewModel.tokens.current != mode) {
            viewModel.tokens.current = mode
            // Launched in appScope, so the load outlives the caller's scope and is not awaited
            // here.
            appScope.launch { MainInitJob().invoke() }
        }
    }

    inner class MainInitJob {

        suspend operator fun invoke() {
            with(viewModel) {
                notificationRepository.load()
            }
        }

    }

}
