/*
 * Stores each changed mode as the active wallets count and then launches a wallet push update in
 * the app-wide scope.
 */
package app.analytics2

import app.util4.CoroutineScopes
import kotlinx.coroutines.launch

internal class MainStateObserver(
    private val viewModel: MainActivityViewModel,
) {

    private var current: Int? = null

    suspend fun onMode(mode: Int) {
        // Repeats of the last mode are skipped; the first call always runs because current starts
        // as null.
        if (current != mode) {
            current = mode
            // The stored count picks MainActivity's first screen on the next start.
            viewModel.walletsRepository.setActiveWalletsCount(mode)
            CoroutineScopes.appScope.launch { MainInitJob().invoke() }
        }
    }

    inner class MainInitJob {

        suspend operator fun invoke() {
            with(viewModel) {
                notificationRepository.updateWalletPushIfNeed()
            }
        }

    }

}
