/*
 * A suspend function object that calls updateWalletPushIfNeed and, only when it returns true,
 * passes delayMillis to setLastWalletPushUpdateMs.
 */
package app.analytics2

import kotlinx.coroutines.CoroutineScope

internal class PollingPushSettingsCheck(
    private val viewModel: PollingViewModel,
    private val delayMillis: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.notificationRepository.updateWalletPushIfNeed()) viewModel.notificationsSettingsRepository.setLastWalletPushUpdateMs(delayMillis)
    }
}
