package app.push

/**
 * Fetches the current push token of the device's push service; null when it can't be had.
 */
interface PushTokenSource {
    suspend fun fetchToken(): String?
}
