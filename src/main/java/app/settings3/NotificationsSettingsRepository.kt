package app.settings3

import app.settings4.TabItem
import app.settings4.TabType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Notification settings: the master switch, the push token and its last wallet subscription, and
 * the per-tab switches with their flows.
 */
interface NotificationsSettingsRepository {
    val messagesEnabledFlow: MutableStateFlow<Boolean>

    val wcEnabledFlow: MutableStateFlow<Boolean>

    fun setLastWalletPushUpdateMs(timestampMs: Long)

    fun getLastWalletPushUpdateMs(): Long

    fun getAreNotificationsEnabled(): Boolean

    fun setAreNotificationsEnabled(enabled: Boolean)

    fun getPushToken(): String?

    fun setPushToken(token: String)

    fun getNotificationSetting(type: TabType): TabItem

    fun setNotificationSetting(tab: TabItem)

    /** Whether the wallets' transaction notifications are on as a whole. */
    fun setWalletsEnabled(enabled: Boolean)

    /** Emits whether the wallets' transaction notifications are on as a whole. */
    fun observeTrxNotifications(): Flow<Boolean>
}
