/*
 * Returns the shared push token source held by PushServices.
 */
package app.di2

import app.messaging.PushServices
import app.push.PushTokenSource

object PushModule {
    fun providePushTokenSource(): PushTokenSource {
        return PushServices.pushTokenSource
    }
}
