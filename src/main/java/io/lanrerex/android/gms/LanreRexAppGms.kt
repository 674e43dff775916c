/*
 * Sets up the gms build of the application: construction fills AppConfig with fixed identity and
 * build values, and onCreate installs the availability checker, push token source and billing
 * country provider into PushServices.
 */
package io.lanrerex.android.gms

import ga.AppConfig
import app.navigation2.FcmTokenSource
import app.di3.BaseApplication
import app.di3.GmsAvailabilityChecker
import app.messaging.PushServices
import billing.BillingCountryProvider

internal class LanreRexAppGms : BaseApplication() {

    companion object {
        const val VERSION = 0
    }

    /**
     * This runs at construction, so AppConfig is filled before onCreate or any other lifecycle
     * callback.
     */
    init {
        AppConfig.applicationId = "io.lanrerex.android"
        AppConfig.flavor = "gms"
        AppConfig.isDebug = false
        AppConfig.isProduction = true
        AppConfig.versionCode = 400
        AppConfig.versionName = "1.26.0-g"
        AppConfig.isInternal = false
    }

    override fun onCreate() {
        PushServices.gmsAvailabilityChecker = GmsAvailabilityChecker()
        PushServices.pushTokenSource = FcmTokenSource()
        PushServices.billingCountryProvider = BillingCountryProvider()

        // The providers are assigned first, so they are already set if anything inside the base
        // startup reads them.
        super.onCreate()
    }

}
