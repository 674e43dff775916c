/*
 * Carries one country-code request through two asynchronous Play Billing callbacks. When setup
 * finishes with response code 0, it asks the same client for its billing config.
 * BillingConfigCallback then resumes the shared continuation with the lowercased country. A
 * non-zero code at either step, or an empty country, ends the wait with a RuntimeException that
 * names the code.
 */
package billing

import android.util.Log
import app.bootstrap.DeviceCountryCode
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import coroutines.resumeWithExceptionSafely
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class BillingSetupListener(
    private val continuation: CancellableContinuation<DeviceCountryCode>,
    private val billingClient: BillingClient,
    private val baseHelper: GetBillingConfigParams,
) : BillingClientStateListener {

    /**
     * A disconnection neither resumes nor retries; only onBillingSetupFinished moves the request
     * forward.
     */
    override fun onBillingServiceDisconnected() = Unit

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (val responseCode = billingResult.responseCode) {
            0 -> {
                val billingConfigCallback = BillingConfigCallback(continuation)
                // Reuses the client that just connected and the params built by
                // BillingCountryProvider; the answer arrives in BillingConfigCallback.
                billingClient.getBillingConfigAsync(baseHelper, billingConfigCallback)
            }

            else -> {
                continuation.resumeWithExceptionSafely(
                    RuntimeException("onBillingSetupFinished failed $responseCode")
                )
            }
        }
    }

    class BillingConfigCallback(
        private val continuation: CancellableContinuation<DeviceCountryCode>,
    ) : BillingConfigResponseListener {
        override fun onBillingConfigResponse(
            billingResult: BillingResult,
            billingConfig: BillingConfig?,
        ) {
            when (val responseCode = billingResult.responseCode) {
                0 -> {
                    // billingConfig may be null even with code 0, which leaves country null and
                    // takes the exception branch below.
                    val country = billingConfig?.countryCode
                    Log.d("DeviceCountryUseCase", "getBillingConfigAsync: $responseCode and $country")
                    if (country.isNullOrEmpty()) {
                        continuation.resumeWithExceptionSafely(
                            RuntimeException("getBillingConfigAsync country is null")
                        )
                    } else {
                        val deviceCountryCode = DeviceCountryCode(
                            code = country.lowercase()
                        )
                        // isActive is false once the caller is cancelled or the continuation has
                        // completed, so in those cases the result is dropped rather than resumed.
                        if (continuation.isActive) {
                            continuation.resume(deviceCountryCode)
                        }
                    }
                }

                else -> {
                    val errorMessage = "getBillingConfigAsync failed $responseCode"
                    continuation.resumeWithExceptionSafely(RuntimeException(errorMessage))
                }
            }
        }
    }
}
