package notification

/**
 * Turns the data of a received push message into a notification.
 */
interface NotificationMessageRepository {
    suspend fun handleMessage(data: Map<String, String>)
}
