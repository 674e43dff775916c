/*
 * Stores a new push token for the app, but only when the caller's platform matches the platform
 * that platformTypeManager reports for this app. On a mismatch it logs a warning and returns
 * without saving.
 */
package app.navigation3

import app.log2.AppLogger
import platform.PlatformType

internal suspend fun LanreRexApp.NewTokenSuspendLambda(
    platform: PlatformType,
    token: String,
) {
    if (platformTypeManager.platformOf(this) != platform) {
        AppLogger.warn("push token ignored, platforms are different")
        return
    }

    notificationRepository.saveToken(token)
    AppLogger.info("new token received: $token")
}
