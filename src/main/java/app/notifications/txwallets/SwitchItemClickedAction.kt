/*
 * Sets one wallet's notification flag through the repository and tags the change with the
 * NotificationSettings analytics screen.
 */
package app.notifications.txwallets

import io.lanrerex.android.analytics.AnalyticsEvent

class SwitchItemClickedAction(val viewModel: TxWalletsViewModel, val walletAddress: String, val enabled: Boolean) {
    suspend fun run() {
        viewModel.notificationsRepository.setNotificationEnabled(walletAddress, enabled, AnalyticsEvent.Screen.NotificationSettings)
    }
}
