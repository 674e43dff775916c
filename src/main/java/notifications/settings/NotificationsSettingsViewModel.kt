/*
 * Builds and maintains the notification settings list: two switches for the WalletConnect and
 * messages tabs, a transaction-messages link shown only when active wallets exist, and an optional
 * banner explaining why notifications cannot arrive. A wallet-count flow started in init, toggle
 * changes, permission results and onPreDestroy all call rebuildItems, which clears and refills the
 * inherited pendingItems list. Toggles write the chosen tab state to
 * NotificationsSettingsRepository and then recompute the master enabled flag from the switches.
 * Banner taps either raise permissionRequest for the screen to request POST_NOTIFICATIONS or open
 * the system notification settings for the app or a single channel.
 */
package notifications.settings

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import android.content.Intent
import android.provider.Settings
import androidx.navigation.ActionOnlyNavDirections
import app.settings.SettingsViewModel
import app.settings3.NotificationsSettingsRepository
import app.settings4.TabType
import app.settings4.TabItem
import app.util4.SingleLiveEvent
import io.lanrerex.android.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import wallets.WalletsRepository
import notification.NotificationChannel
import notification.NotificationRepository
import settings.NotificationDisabledSettingsItem
import settings.SettingItem as SettingsListItem
import ui.delegates.ActionListItem
import ui.delegates.SettingItem

/**
 * The switch items read their initial checked state from the repository once, at construction, and
 * are then kept in step by onToggleChanged.
 */
class NotificationsSettingsViewModel(
    private val application: Application,
    private val notificationRepository: NotificationRepository,
    private val notificationsSettingsRepository: NotificationsSettingsRepository,
    private val walletsRepository: WalletsRepository,
) : SettingsViewModel(application) {

    // ========================================================================
    // Settings Items
    // ========================================================================
    
    /** WalletConnect tab setting item */
    private val walletConnectItem = SettingItem(
        id = SETTING_WALLET_CONNECT,
        title = application.getString(R.string.title_wc_connect),
        isChecked = notificationsSettingsRepository.getNotificationSetting(TabType.WC).isActive,
        subtitle = application.getString(R.string.msg_notifications_wallet_connect),
        isArrowVisible = false,
    )
    
    /** Messages tab setting item */
    private val plainMessagesItem = SettingItem(
        id = SETTING_PLAIN_MESSAGES,
        title = application.getString(R.string.title_notifications_plain_messages),
        isChecked = notificationsSettingsRepository.getNotificationSetting(TabType.MESSAGES).isActive,
        subtitle = application.getString(R.string.msg_notifications_plain_messages),
        isArrowVisible = false,
    )
    
    /** Transaction messages link item */
    private var txMessagesItem = ActionListItem(
        id = SETTING_TX_MESSAGES_LINK,
        title = application.getString(R.string.title_notifications_tx_messages),
        subtitle = application.getString(R.string.msg_notifications_tx_messages),
    )
    
    // ========================================================================
    // State for permission handling
    // ========================================================================
    
    private val _permissionRequest = SingleLiveEvent<Boolean>()
    /**
     * Fires with no payload when the banner tap should trigger a new POST_NOTIFICATIONS request;
     * the observer is expected to make that request and then call onPermissionResult.
     */
    val permissionRequest: SingleLiveEvent<Boolean> = _permissionRequest

    /**
     * Used only through get(); while it is empty, both rationale checks count as false, so the
     * banner falls back to opening settings.
     */
    var activityReference: WeakReference<FragmentActivity> = WeakReference(null)

    /**
     * Last count from the wallets flow; rebuildItems uses it to decide whether a disabled TX
     * channel should produce the banner.
     */
    private var walletCount: Int = 0

    /**
     * retry { true } resubscribes after every upstream error, so the count keeps updating for the
     * whole viewModelScope lifetime.
     */
    init {
        walletsRepository.getWalletsCountFlow()
            .onEach { count ->
                walletCount = count
                // For example, a count of 3 makes the link show the value "3"; the copy replaces
                // the field, so the list only sees it after the rebuild below.
                txMessagesItem = txMessagesItem.copy(
                    value = count.toString(),
                )
                rebuildItems()
            }.retry { true }
            .launchIn(viewModelScope)
    }
    
    // ========================================================================
    // SettingsViewModel overrides
    // ========================================================================
    
    override fun onPreDestroy() {
        // Refreshing here and then recomputing the master flag leaves the repository consistent
        // with the switches as last shown.
        rebuildItems()
        updateMasterSwitch()
    }
    
    /**
     * Only the transaction-messages link reacts; any other id is ignored.
     */
    override fun showCountdown(fragment: FragmentActivity, id: Int) {
        if (id == SETTING_TX_MESSAGES_LINK) {
            navigate(ActionOnlyNavDirections(R.id.toNotificationsTxWalletsScreen))
        }
    }

    override fun onItemSelected(item: SettingsListItem) {
        when (item) {
            is NotificationDisabledSettingsItem -> {
                // Ask for the permission again while the system still allows it
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The rationale check returns true only while the system still allows a new
                    // prompt, so a missing activity or a permanent denial leads to the settings
                    // screen instead.
                    val shouldRequest = activityReference.get()?.let { activity ->
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)
                    } ?: false
                    if (shouldRequest) {
                        _permissionRequest.call()
                        return
                    }
                }

                // Open app notification settings or channel settings
                val channelId = item.notificationAppChannel?.let { notificationRepository.getChannelId(it) }
                // With no channel on the banner, channelId stays null and the app-level
                // notification settings open.
                openSettings(channelId)
            }
        }
    }
    
    /**
     * Handle toggle changes for notification settings.
     */
    override fun onToggleChanged(id: Int, checked: Boolean) {
        // The same value goes to both the item and the tab, so the shown switch and the stored
        // setting cannot disagree.
        val enabled = !checked
        val tab = when (id) {
            SETTING_WALLET_CONNECT -> {
                walletConnectItem.isChecked = enabled
                TabItem.WalletConnectTab(enabled)
            }
            SETTING_PLAIN_MESSAGES -> {
                plainMessagesItem.isChecked = enabled
                TabItem.MessagesTab(enabled)
            }
            else -> null
        }
        // Unknown ids produce no tab, so nothing is stored for them, though the position and
        // master-switch steps below still run.
        tab?.let { notificationsSettingsRepository.setNotificationSetting(it) }

        // Publish the position of the changed switch item
        val position = pendingItems.filterIsInstance<SettingItem>().indexOfFirst { item ->
            item.id == id
        }
        // indexOfFirst counts only SettingItem entries, so for the two switches this is 0 or 1,
        // and -1 if the id is not a switch.
        mutableSecondsLeft.value = position

        // Runs after the item state above has changed, so the master flag reflects the new switch
        // value.
        launchJob {
            updateMasterSwitch()
        }
    }

    /**
     * The answer to the notification permission request: the banner shows what is now true.
     */
    fun onPermissionResult() {
        // The banner is rebuilt from the current permission and rationale state rather than from
        // the result itself.
        rebuildItems()
    }

    /**
     * The system's notification settings of the app, or of one of its channels.
     */
    private fun openSettings(channelId: String?) {
        // The channel id extra only matters for the channel-settings action; both intents also
        // carry the package name added below.
        val intent = if (channelId == null) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        } else {
            Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        }
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        application.startActivity(
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, application.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    // ========================================================================
    // Settings rebuild logic
    // ========================================================================

    private fun updateMasterSwitch() {
        // True if at least one switch is checked; the ActionListItem link does not count.
        notificationsSettingsRepository.setAreNotificationsEnabled(
            pendingItems.filterIsInstance<SettingItem>().any { it.isChecked }
        )
    }
    
    /**
     * Rebuild settings items based on current state.
     */
    private fun rebuildItems() {
        // The list is refilled in place, so the order is always WalletConnect, messages, the
        // optional link, then the optional banner.
        val settings = pendingItems
        settings.clear()

        settings.add(walletConnectItem)
        settings.add(plainMessagesItem)

        if (walletsRepository.getActiveWalletsCount() > 0) {
            settings.add(txMessagesItem)
        }

        // When app notifications are allowed, the banner only appears for a blocked channel;
        // otherwise a banner always appears.
        val notificationsDisabledItem: NotificationDisabledSettingsItem? = if (notificationRepository.areNotificationsEnabled()) {
            // Only checked switches count: WalletConnect maps to DEFAULT and any other switch to
            // PLAIN.
            val enabledChannels = settings
                .filterIsInstance<SettingItem>()
                .filter { it.isChecked }
                .map { settingItem ->
                    when (settingItem.id) {
                        SETTING_WALLET_CONNECT -> NotificationChannel.DEFAULT
                        else -> NotificationChannel.PLAIN
                    }
                }
            // For example, with WalletConnect checked and DEFAULT blocked, the banner names
            // DEFAULT; if both checked channels work, walletCount is 2 and TX is blocked, it names
            // TX.
            val blockingChannel = enabledChannels.firstOrNull { !notificationRepository.isChannelEnabled(it) }
                ?: if (walletCount > 0) {
                    NotificationChannel.TX.takeIf { !notificationRepository.isChannelEnabled(it) }
                } else {
                    null
                }
            blockingChannel?.let { channel ->
                val channelName = NotificationChannel.getChannelName(application, channel)
                NotificationDisabledSettingsItem(
                    text = application.getString(
                        R.string.msg_notifications_channel_disabled,
                        channelName,
                    ),
                    buttonText = application.getString(R.string.action_open_settings),
                    notificationAppChannel = channel,
                )
            }
        } else {
            // This branch means notifications are off as a whole; the permission check separates a
            // missing grant from notifications switched off in system settings.
            val permissionGranted = ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            if (!permissionGranted) {
                var showPermissionRequest = false
                // The rationale only exists from API 33 on, so older devices always get the
                // open-settings banner.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activityReference.get()?.let { activity ->
                        showPermissionRequest = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
                if (showPermissionRequest) {
                    NotificationDisabledSettingsItem(
                        text = application.getString(R.string.msg_notifications_disabled_permission),
                        buttonText = application.getString(R.string.action_request_permission),
                        notificationAppChannel = null
                    )
                } else {
                    NotificationDisabledSettingsItem(
                        text = application.getString(R.string.msg_notifications_disabled),
                        buttonText = application.getString(R.string.action_open_settings),
                        notificationAppChannel = null
                    )
                }
            } else {
                // Permission is granted but notifications are still off, so only the system
                // settings can change this.
                NotificationDisabledSettingsItem(
                    text = application.getString(R.string.msg_notifications_disabled),
                    buttonText = application.getString(R.string.action_open_settings),
                    notificationAppChannel = null
                )
            }
        }

        if (notificationsDisabledItem != null && !settings.contains(notificationsDisabledItem)) {
            settings.add(notificationsDisabledItem)
        }

        // Written after every rebuild, replacing any position published by onToggleChanged.
        mutableSecondsLeft.value = -1
    }

    companion object {
        /**
         * These ids are both the item ids and the keys matched in onToggleChanged, showCountdown
         * and the channel mapping, so they must stay distinct.
         */
        private const val SETTING_WALLET_CONNECT = 0
        private const val SETTING_PLAIN_MESSAGES = 1
        private const val SETTING_TX_MESSAGES_LINK = 2
    }
}
