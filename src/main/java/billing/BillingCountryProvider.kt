/*
 * Supplies the device's country code in two ways. initialize suspends until a Play Billing client
 * connects and reports its billing config country, handing the continuation to
 * BillingSetupListener, which resumes it with the code or an exception. getConfig answers at once
 * from the SIM or the mobile network through TelephonyManager. Both lowercase the code, and
 * getConfig turns any failure into a null code instead of throwing.
 */
package billing

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import app.bootstrap.AppBootstrap
import app.bootstrap.DeviceCountryCode
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.GetBillingConfigParams
import coroutines.resumeWithExceptionSafely
import kotlinx.coroutines.suspendCancellableCoroutine
import purchases.PurchasesListener

class BillingCountryProvider : AppBootstrap {

    override suspend fun initialize(application: Application): DeviceCountryCode {
        return suspendCancellableCoroutine { continuation ->
            val listener = PurchasesListener()
            if (application == null) {
                throw IllegalArgumentException("Please provide a valid Context.")
            }
            val billingClient = BillingClient.newBuilder(application).setListener(listener).enablePendingPurchases().build()
            val baseHelper = GetBillingConfigParams.newBuilder().build()
            try {
                // The connection result arrives later in BillingSetupListener; only a throw from
                // startConnection itself is handled here.
                billingClient.startConnection(BillingSetupListener(continuation, billingClient, baseHelper))
            } catch (ex: Exception) {
                continuation.resumeWithExceptionSafely(
                    RuntimeException("getBillingConfigAsync can't start billing connection")
                )
            }
        }
    }

    override fun getConfig(context: Application): DeviceCountryCode {
        return runCatching {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val deprecatedSimCountry = telephonyManager.simCountryIso
            // The SIM country wins only when it is exactly two characters; for example, "US"
            // becomes "us".
            val country = if (!deprecatedSimCountry.isNullOrEmpty() && deprecatedSimCountry.length == 2) {
                deprecatedSimCountry
            } else if (telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                telephonyManager.networkCountryIso.let {
                    if (!it.isNullOrEmpty() && it.length == 2) {
                        it
                    } else {
                        null
                    }
                }
            } else {
                null
            }
            DeviceCountryCode(
                code = country?.lowercase()
            )
        }.getOrElse {
            DeviceCountryCode(
                code = null
            )
        }
    }
}
