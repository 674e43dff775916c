package push

import android.content.Context
import app.log2.AppLogger
import app.platform.PlatformProvider
import app.platform.PlatformType
import notification.NotificationRepository

/**
 * Keeps the push token the app subscribes its wallets with.
 */
interface PushTokenStorage {
    suspend fun savePushToken(platformType: PlatformType, token: String)
}

/**
 * Stores a push token only when it was issued for the platform this device runs on.
 */
class PlatformPushTokenStorage(
    private val context: Context,
    private val platformProvider: PlatformProvider,
    private val notificationRepository: NotificationRepository,
) : PushTokenStorage {
    override suspend fun savePushToken(platformType: PlatformType, token: String) {
        // A token from another platform is dropped with a warning and never saved.
        if (platformProvider.checkPlatform(context) != platformType) {
            AppLogger.log("push token ignored, platforms are different")
            return
        }
        notificationRepository.updatePushToken(token)
        AppLogger.log("new token received: $token")
    }
}
