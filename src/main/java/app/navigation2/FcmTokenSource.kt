/*
 * Supplies the Firebase Cloud Messaging token to PushTokenSource callers as a suspend call.
 */
package app.navigation2

import com.google.firebase.messaging.FirebaseMessaging
import app.push.PushTokenSource
import app.push.TokenTaskListener
import kotlin.coroutines.suspendCoroutine

/**
 * Implements the [PushTokenSource] interface for Firebase Cloud Messaging
 */
class FcmTokenSource : PushTokenSource {

    /**
     * Returns only once the continuation handed to TokenTaskListener is resumed.
     */
    override suspend fun fetchToken(): String? =
        suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenTaskListener(continuation))
        }

}
