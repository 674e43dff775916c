package notification

/**
 * The push token and its wallet subscriptions, notification channels and showing notifications.
 */
interface NotificationRepository {
    suspend fun updatePushToken(token: String)

    suspend fun fetchNotificationId()

    fun setForeground(isForeground: Boolean)

    fun isForeground(): Boolean

    fun getChannelId(channel: NotificationChannel): String

    fun isChannelEnabled(channel: NotificationChannel): Boolean

    suspend fun updateWalletPushIfNeed(): Boolean

    fun areNotificationsEnabled(): Boolean

    suspend fun showNotification(notification: NotificationUiModel)
}
