package app.messaging

import app.bootstrap.AppBootstrap
import app.platform.PlatformProvider
import app.push.PushTokenSource

/**
 * The platform services of this build flavour, set by the Application before it is created.
 */
object PushServices {
    lateinit var gmsAvailabilityChecker: PlatformProvider

    lateinit var pushTokenSource: PushTokenSource

    lateinit var billingCountryProvider: AppBootstrap
}
