/*
 * Turns notifications on or off for wallet addresses. It first stores the flag through the wallets
 * repository, then calls the notification repository's push update, in that order. The
 * single-address path also tracks an enabled or disabled analytics event tagged with the screen.
 */
package app.usecase.walletnotification

import wallets.WalletsRepository
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import notification.NotificationRepository

class ChangeWalletNotificationUseCaseImpl(
    private val walletsRepository: WalletsRepository,
    private val notificationRepository: NotificationRepository,
    private val analytics: AnalyticsTracker
) : ChangeWalletNotificationUseCase {

    override suspend fun setNotificationEnabled(
        walletAddress: String,
        enabled: Boolean,
        screen: AnalyticsEvent.Screen
    ) {
        // updateNotifications takes a list of addresses.
        val addresses = listOf(walletAddress)
        walletsRepository.updateNotifications(addresses, enabled)
        // Runs only after the repository update has returned.
        notificationRepository.updateWalletPushIfNeed()
        // The when covers both Boolean values, so each call tracks exactly one event.
        val event = when (enabled) {
            true -> AnalyticsEvent.WalletNotificationEnabled(screen, walletAddress)
            false -> AnalyticsEvent.WalletNotificationDisabled(screen, walletAddress)
        }
        analytics.track(event)
    }

    /**
     * Same two steps for many addresses at once, without any analytics event.
     */
    suspend fun syncNotifications(addresses: List<String>, enabled: Boolean) {
        walletsRepository.updateNotifications(addresses, enabled)
        notificationRepository.updateWalletPushIfNeed()
    }
}
