/*
 * Posts app notifications and keeps the backend's wallet push subscription in step with local
 * settings and wallets. When an instance is constructed on Android O and above, it registers one
 * system channel for each NotificationChannel value. showNotification checks user settings,
 * foreground state and permission, builds the notification with getNotification and
 * createContentIntent, and posts a group summary once the group has more than one active child.
 * updatePushToken stores a new token under a mutex and then calls updateWalletPushIfNeed, which
 * hashes the subscription inputs and calls subscribe only when the server's digest differs.
 * Besides the token lock, the only mutable state is the isForeground flag, which callers set.
 */
package notification

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import remote.api.WalletPushApi
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.lanrerex.android.R
import io.lanrerex.android.data.remote.api.WalletPushSubscribeAddress
import io.lanrerex.android.data.remote.api.WalletPushSubscribeBody
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.presentation.ui.MainActivity
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.log2.AppLogger
import app.settings4.TabType
import app.network.NetworkConfig
import providers.DeviceInfoProvider
import app.push.PushTokenSource
import app.settings3.AppSettingsRepository
import app.settings3.NotificationsSettingsRepository
import app.common.ext.resolveThemeColor
import org.web3j.utils.Numeric
import wallets.WalletsRepository

internal class NotificationRepositoryImpl(
    private val context: Context,
    private val appSettingsRepository: AppSettingsRepository,
    private val notificationsSettingsRepository: NotificationsSettingsRepository,
    private val walletsRepository: WalletsRepository,
    private val walletPushApi: WalletPushApi,
    private val notificationIdProvider: PushTokenSource,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val notificationManager: NotificationManager,
    private val notificationChannelManager: NotificationManagerCompat
) : NotificationRepository {

    /**
     * Kotlin runs property initializers in declaration order before the init block further down,
     * so this value is ready when the channels are created there. It is null if the device has no
     * default notification sound.
     */
    private val defaultSoundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    /**
     * Starts as true, so background-only pushes are dropped until a caller passes false to
     * setForeground.
     */
    private var isForeground = true
    /**
     * Makes the compare, store and subscribe steps of concurrent updatePushToken calls run one
     * call at a time, so they never interleave.
     */
    private val tokenMutex = Mutex()

    override suspend fun updatePushToken(token: String) {
        // protect from parallel token update with mutex
        tokenMutex.withLock {
            // An empty token is ignored, and an unchanged token skips the backend call. The token
            // is saved before updateWalletPushIfNeed runs because that method reads the token back
            // from settings.
            if (token.isNotEmpty() && notificationsSettingsRepository.getPushToken() != token) {
                notificationsSettingsRepository.setPushToken(token)
                updateWalletPushIfNeed()
            }
        }
    }

    override suspend fun fetchNotificationId() {
        // When the token source returns null, the stored token and the subscription are left
        // unchanged.
        notificationIdProvider.fetchToken()?.let {
            updatePushToken(it)
        }
    }

    override fun setForeground(isForeground: Boolean) {
        this.isForeground = isForeground
    }

    override fun isForeground() = isForeground

    override fun getChannelId(channel: NotificationChannel): String {
        // DEFAULT uses the id from the string resource, and every other channel uses its toString
        // value. The init block registers channels under these same ids.
        return if (channel == NotificationChannel.DEFAULT) {
            context.getString(R.string.default_notification_channel_id)
        } else {
            channel.toString()
        }
    }

    override fun isChannelEnabled(channel: NotificationChannel): Boolean {
        val isNotificationsEnabled = notificationChannelManager.areNotificationsEnabled()

        // Before Android O only the app-wide switch counts. On O and above, a channel that was
        // never created gives null importance, which is not IMPORTANCE_NONE, so that channel
        // counts as enabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getChannelId(channel)
            isNotificationsEnabled && notificationChannelManager.getNotificationChannel(channelId)
                    ?.importance != NotificationManager.IMPORTANCE_NONE
        } else {
            isNotificationsEnabled
        }
    }

    override suspend fun updateWalletPushIfNeed(): Boolean {
        // Returns false only when no token is stored. Every other path returns true, whether or
        // not subscribe was called.
        val pushToken = notificationsSettingsRepository.getPushToken() ?: return false
        val networkIds = NetworkConfig.supportedNetworks.map { it.id }
        // Only the WC tab maps to an app push type, so this list is either empty or holds the
        // single entry "wc".
        val notifications = TabType.values()
            .filter { notificationsSettingsRepository.getNotificationSetting(it).isActive() }
            .mapNotNull { network ->
                when (network) {
                    TabType.WC -> "wc"
                    else -> null
                }
            }

        // If reading the device id fails, the error is logged and the update continues. The
        // fallback value is then used for both the digest lookup and the subscribe body.
        val androidId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
        } catch (e: Exception) {
            AppLogger.e(e, e.message.toString())
            ""
        }
        val addresses = getPushSubscribeAddresses()
        val currentPushData = walletPushApi.getDigest(androidId)
        val walletUuid = appSettingsRepository.getWalletUuid()

        // Each part is sorted before joining, so neither wallet order nor network order changes
        // the digest. Everything except the push token is lowercased. For example, address strings
        // "0xb" and "0xA" sort as "0xA", "0xb" because uppercase sorts first, and then lowercase
        // to "0xa0xb".
        val source = addresses.sortedBy { it.toString() }
            .joinToString(separator = "") { it.toString() }.lowercase() +
                networkIds.sorted().joinToString(separator = "").lowercase() +
                notifications.sorted().joinToString(separator = "").lowercase() +
                pushToken +
                walletUuid.lowercase()
        // SHA-256 of the UTF-8 bytes of the source string, written as 64 hex characters with no 0x
        // prefix, in the same form as the digest read from the server.
        val sourceDigest = Numeric.toHexStringNoPrefix(
            MessageDigest.getInstance("SHA-256").digest(source.toByteArray())
        )

        if (currentPushData.digest == sourceDigest) {
            // all push addresses were registered previously; no need to send the same request
            return true
        }

        // The locale is sent but is not part of the digest, so a change of language alone never
        // triggers a new subscribe call.
        walletPushApi.subscribe(
            WalletPushSubscribeBody(
                deviceId = androidId,
                pushToken = pushToken,
                platform = PLATFORM_ANDROID,
                chainIds = networkIds,
                appPushTypes = notifications,
                walletPushTypes = addresses,
                locale = appSettingsRepository.languageCode
            )
        )
        return true
    }

    /**
     * Turns Glide's callback target into a suspend call. The coroutine resumes with the bitmap on
     * success, and with null for a null url, a failed load or a cleared load, so callers must
     * treat the image as optional.
     */
    @Suppress("SameParameterValue")
    private suspend fun loadBitmap(url: String?): Bitmap? = suspendCoroutine { continuation ->
        if (url == null) {
            continuation.resume(null)
        } else {
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        continuation.resume(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        continuation.resume(null)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        continuation.resume(null)
                    }
                })
        }
    }

    override fun areNotificationsEnabled(): Boolean {
        // check if notifications enabled on OS
        return notificationChannelManager.areNotificationsEnabled()
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun showNotification(notification: NotificationUiModel) {
        // This is the in-app switch; areNotificationsEnabled checks the OS-level switch instead.
        if (!notificationsSettingsRepository.getAreNotificationsEnabled()) {
            AppLogger.debug("user disabled notifications")
            return
        }

        // Pushes flagged background-only are dropped while the app is in the foreground.
        if (isForeground && notification.isBackgroundOnly) {
            AppLogger.debug("ignore push for foreground state")
            return
        }

        // check if app has POST_NOTIFICATIONS permission
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            AppLogger.debug("no permission for notification show")
            return
        }

        // The child is posted untagged under notificationId, so a later push with the same id
        // replaces it instead of adding a new one.
        val rootNotification = getNotification(notification)
        notificationChannelManager.notify(
            null,
            notification.notificationId,
            rootNotification
        )

        // Check if we need to publish the summary node
        if (rootNotification.group != null) {
            val groupId = notification.groupId
            // Counts the active notifications in this group, leaving out the summary, which is
            // posted with its own tag.
            val actualNotifications = notificationManager.activeNotifications.filter {
                it.notification.group == groupId
                        && it.tag != SUMMARY_NOTIFICATION_TAG // Exclude the summary notification
            }
            // We need to update the summary every time this group is fired to update the sum text
            if (actualNotifications.size > 1) {
                // The payload's summaryText takes priority. Otherwise the plural resource is
                // chosen by the child count and also formats it, so three children give the
                // quantity form for 3.
                val summaryText = notification.messageData.summaryText ?: context.resources.getQuantityString(
                    R.plurals.push_new_notifications_group,
                    actualNotifications.size,
                    actualNotifications.size
                )
                val summaryStyle = NotificationCompat.BigTextStyle()
                    .setBigContentTitle(summaryText)
                    .setSummaryText(summaryText)

                // Uses the triggering push's channel and content intent, so tapping the summary
                // opens that push's target.
                val summaryNotification = NotificationCompat.Builder(context, getChannelId(notification.channel))
                    .setSmallIcon(R.drawable.ic_push_message_24)
                    .setGroup(groupId)
                    .setGroupSummary(true)
                    .setStyle(summaryStyle)
                    .setContentIntent(createContentIntent(notification))
                    .setTicker(summaryText)
                    .setContentTitle(summaryText)
                    .build()
                // Keyed by the summary tag and the hash of the group string, so each group has a
                // single summary. Each new child replaces it rather than adding another.
                notificationChannelManager.notify(
                    SUMMARY_NOTIFICATION_TAG,
                    summaryNotification.group.hashCode(),
                    summaryNotification
                )
            }
        }
    }

    private suspend fun getNotification(notification: NotificationUiModel): Notification {
        val messageData = notification.messageData
        // A null or blank title falls back to the app name, which is used for both the collapsed
        // title and the expanded BigTextStyle title.
        val title = if (messageData.title.isNullOrBlank()) {
            context.getString(R.string.app_name)
        } else {
            messageData.title
        }

        val builder = NotificationCompat.Builder(context, getChannelId(notification.channel))
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_SOCIAL)
            .setColor(context.resolveThemeColor(R.attr.static_brand))
            .setSmallIcon(R.drawable.ic_push_message_24)
            .setContentTitle(title)
            .setContentText(messageData.text)
            .setSound(defaultSoundUri)
            .setPriority(notification.priority)
            .setContentIntent(createContentIntent(notification))
            .setGroup(notification.groupId)

        // Suspends until Glide finishes. The same bitmap, possibly null, is used either as the big
        // picture or as the large icon.
        val bitmap = loadBitmap(messageData.image)
        if (notification.isBigPictureStyle) {
            builder.setStyle(
                NotificationCompat.BigPictureStyle().bigPicture(bitmap)
            )
        } else {
            // Additional text appears only in the expanded view, on its own line after the main
            // text. The collapsed view shows messageData.text alone.
            val text = if (messageData.additionalText != null) {
                messageData.text + "\n" + messageData.additionalText
            } else {
                messageData.text
            }
            builder.setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(text)
                    .setBigContentTitle(title) // For Expanded view
            )
            builder.setLargeIcon(bitmap)
        }
        notification.progress?.let {
            // A determinate bar on a 0–100 scale, so a value of 40 shows a bar 40% full. A null
            // progress shows no bar at all.
            builder.setProgress(100, it, false)
        }
        return builder.build()
    }

    @Suppress("DEPRECATION")
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun createContentIntent(notification: NotificationUiModel): PendingIntent {
        // A caller-supplied intent is changed in place. Its data becomes the parsed deeplink, or
        // null if parsing throws.
        val contentIntent = notification.contentIntent ?: Intent(context, MainActivity::class.java)

        contentIntent.data = runCatching {
            Uri.parse(notification.deeplink)
        }.getOrNull()

        // This assignment replaces any flags already set on a caller-supplied intent.
        contentIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        contentIntent.putExtra("analytics_push_type", notification.analyticsPushType)
        contentIntent.putExtra("analytics_push_tx_type", notification.analyticsPushTxType)

        // FLAG_UPDATE_CURRENT makes a repost with the same notificationId, which is also the
        // request code, refresh the extras of the existing PendingIntent. FLAG_ONE_SHOT lets it
        // fire only once. From Android S a mutability flag is required, and MUTABLE is the one
        // chosen.
        var flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = flags or PendingIntent.FLAG_MUTABLE
        }
        return PendingIntent.getActivity(
            context,
            notification.notificationId,
            contentIntent,
            flags
        )
    }

    /**
     * Creating a channel whose id already exists only updates its name and description, so a
     * user's changes to importance or sound survive when another instance is constructed.
     */
    init {
        val audioAttributes: AudioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (channel in NotificationChannel.values()) {
                val notificationChannel = android.app.NotificationChannel(
                    getChannelId(channel),
                    NotificationChannel.getChannelName(context, channel),
                    channel.importance
                )
                notificationChannel.enableVibration(channel.isVibrationEnabled)
                // DEFAULT and TX each get their own description, and every other channel shares
                // the plain-messages text.
                notificationChannel.description = when (channel) {
                    NotificationChannel.DEFAULT -> context.getString(R.string.msg_notifications_wallet_connect)
                    NotificationChannel.TX -> context.getString(R.string.msg_notifications_tx_messages)
                    else -> context.getString(R.string.msg_notifications_plain_messages)
                }
                notificationChannel.setSound(defaultSoundUri, audioAttributes)
                notificationChannelManager.createNotificationChannel(notificationChannel)
            }
        }
    }

    /**
     * Skips restricted wallets and wallets with tx pushes turned off. Each remaining wallet gives
     * one address entry.
     */
    private suspend fun getPushSubscribeAddresses(): List<WalletPushSubscribeAddress> =
        walletsRepository.getWallets().mapNotNull { wallet ->
            if (!wallet.isRestricted && wallet.txPushEnabled) {
                wallet.getPushSubscribeAddress()
            } else {
                null
            }
        }

    private fun WalletData.getPushSubscribeAddress(): WalletPushSubscribeAddress? {
        // Every wallet that getPushSubscribeAddresses passes in has txPushEnabled set, so each
        // returns an address with the single type "tx".
        val notifications = if (txPushEnabled) listOf("tx") else null
        return notifications?.let { WalletPushSubscribeAddress(address = walletAddress, notifications = it) }
    }

    private companion object {
        const val SUMMARY_NOTIFICATION_TAG = "summary_notification"
        /**
         * Sent as the platform field of the subscribe body.
         */
        const val PLATFORM_ANDROID = 1
    }
}
