package app.analytics2

class PollingPushSettingsCheck(
    private val viewModel: PollingViewModel,
    private val delayMillis: Long
)  {

    /**
     * The check time is saved only when push is enabled; otherwise nothing is stored. The stored
     * timestamp is delayMillis as given.
     */
    suspend fun check() {
        if (viewModel.notificationRepository.isPushEnabled()) viewModel.notificationsSettingsRepository.saveCheckTime(timestamp = delayMillis)
    }
}
