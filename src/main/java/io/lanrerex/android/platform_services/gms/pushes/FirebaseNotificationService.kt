/*
 * Receives Firebase push messages and token refreshes and forwards both to the application, which
 * must implement PushListener. A message with a notification part is flattened into one string map
 * tagged "firebase_compose", and a data-only message is passed on as is. A new token is tagged
 * with a platform type taken from the Google Play services availability status.
 */
package io.lanrerex.android.platform_services.gms.pushes

import android.util.Log
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.platform.PlatformType
import push.PushListener

class FirebaseNotificationService : FirebaseMessagingService() {

    /**
     * Looked up on each call; if the application does not implement PushListener, this logs an
     * error and returns null, so the callers below drop the message or token.
     */
    fun getPushReceiver(): PushListener? = if (application is PushListener) application as PushListener else {
        Log.e("FirebaseNotificationService", "application is not implement PushMessageReceiver: ${application}")
        null
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        val notification = message.notification
        if (notification != null) {
            // build message map and add `notification` info into it
            val messageData = mutableMapOf<String, String>()
            messageData["type"] = "firebase_compose"
            messageData["title"] = notification.title.orEmpty()
            messageData["body"] = notification.body.orEmpty()
            // Missing title, body or image become empty strings, so every key is present in the
            // map.
            messageData["imageUrl"] = notification.imageUrl?.toString().orEmpty()
            // add `data` info
            val data = message.data
            // Data entries are added last, so a data key named "type", "title", "body" or
            // "imageUrl" replaces the notification value.
            messageData.putAll(data)
            // pass it to the push receiver
            getPushReceiver()?.onMessageReceived(data = messageData)
        } else {
            // default handling
            val data = message.data
            // Data-only messages reach the receiver without the "type" key or any added fields.
            getPushReceiver()?.onMessageReceived(data = data)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val servicesStatus = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(application, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        val platformType =
            when (servicesStatus) {
                // Availability statuses 0 through 3 are tagged GMS; any other status gives
                // UNKNOWN.
                0, 1, 2, 3,
                    -> PlatformType.GMS

                else -> PlatformType.UNKNOWN
            }
        Log.d("FirebaseNotificationService::onNewToken", "received for $platformType")
        getPushReceiver()?.onNewToken(platformType = platformType, token = token)
    }

}
