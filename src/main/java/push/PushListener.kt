package push

import app.platform.PlatformType

/**
 * Receives what the push service delivers: new tokens and message data.
 */
interface PushListener {
    fun onNewToken(platformType: PlatformType, token: String)

    fun onMessageReceived(data: Map<String, String>)
}
