package app.usecase.walletnotification

import io.lanrerex.android.analytics.AnalyticsEvent

/**
 * Switches one wallet's transaction notifications and brings the push subscription in step.
 */
interface ChangeWalletNotificationUseCase {
    suspend fun setNotificationEnabled(walletAddress: String, enabled: Boolean, screen: AnalyticsEvent.Screen)
}
