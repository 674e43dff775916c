/*
 * Persists notification switches and the push token. Each tab's state is also mirrored in a
 * StateFlow so callers can observe changes. The global switch lives in the encrypted store, while
 * the token, the wallet switch and the per-tab switches live in the plain store. The flows are
 * seeded from preferences at construction and only change afterwards through
 * setNotificationSetting or setWalletsEnabled. A direct write to the preferences would therefore
 * not reach observers.
 */
package app.settings5

import android.content.SharedPreferences
import androidx.core.content.edit
import app.preferences.BooleanPreference
import app.preferences.LongPreference
import app.preferences.StringPreference
import app.settings3.NotificationsSettingsRepository
import app.settings4.TabItem
import app.settings4.TabType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class NotificationSettingsRepository(
    encryptedPrefs: SharedPreferences,
    private val prefs: SharedPreferences,
) : NotificationsSettingsRepository {

    private var notificationsEnabled by BooleanPreference(encryptedPrefs, "notifications_state", true, null)
    private var lastWalletPushUpdate: Long by LongPreference(prefs, "last-wallet-push-update")

    private var storedPushToken by StringPreference(prefs, "push_token", null, null)

    private var walletNotificationsEnabled by BooleanPreference(prefs, "notifications_wallets", true, null)

    /**
     * This initializer calls getNotificationSetting during construction, which works because it
     * only reads the prefs constructor property.
     */
    private val _messagesEnabledFlow = MutableStateFlow(getNotificationSetting(TabType.MESSAGES).isActive())

    override val messagesEnabledFlow: MutableStateFlow<Boolean>
        get() = _messagesEnabledFlow

    override fun setLastWalletPushUpdateMs(timestampMs: Long) {
        lastWalletPushUpdate = timestampMs
    }

    override fun getAreNotificationsEnabled(): Boolean = notificationsEnabled

    override fun setAreNotificationsEnabled(enabled: Boolean) {
        notificationsEnabled = enabled
    }

    override fun getPushToken(): String? = storedPushToken

    override fun setPushToken(token: String) {
        storedPushToken = token
    }

    override fun getNotificationSetting(type: TabType): TabItem {
        // A tab with no stored value counts as enabled, so every tab starts switched on.
        val enabled = prefs.getBoolean(type.key, true)
        return when (type) {
            TabType.WC -> TabItem.WalletConnectTab(enabled)
            TabType.MESSAGES -> TabItem.MessagesTab(enabled)
        }
    }

    private val _wcEnabledFlow = MutableStateFlow(getNotificationSetting(TabType.WC).isActive())

    override val wcEnabledFlow: MutableStateFlow<Boolean>
        get() = _wcEnabledFlow

    override fun getLastWalletPushUpdateMs(): Long = lastWalletPushUpdate

    /**
     * Seeded once from the preference, so it mirrors the wallet switch only through
     * setWalletsEnabled.
     */
    private val walletsEnabledFlow = MutableStateFlow(walletNotificationsEnabled)

    override fun setWalletsEnabled(enabled: Boolean) {
        walletNotificationsEnabled = enabled
        walletsEnabledFlow.value = enabled
    }

    override fun observeTrxNotifications(): Flow<Boolean> = walletsEnabledFlow

    override fun setNotificationSetting(tab: TabItem) {
        val type = tab.getTab()

        // androidx edit applies asynchronously by default. The flow below is updated without
        // waiting for the write to reach disk.
        prefs.edit {
            putBoolean(type.key, tab.isActive())
        }
        // tryEmit on a MutableStateFlow always succeeds. Emitting the value it already holds does
        // not notify collectors again.
        when (type) {
            TabType.WC -> _wcEnabledFlow.tryEmit(tab.isActive())
            TabType.MESSAGES -> _messagesEnabledFlow.tryEmit(tab.isActive())
        }
    }
}
