package billing

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.bootstrap.DeviceCountryCode
import billingclient.BillingClientImpl
import billingclient.BillingClientStateListener
import billingclient.BillingConfig
import billingclient.BillingConfigResponseListener
import billingclient.BillingLogs
import billingclient.GetBillingConfigParams
import billingclient.GetBillingConfigTask
import billingclient.GetBillingConfigTimeout
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.c_2
import com.google.android.gms.internal.play_billing.v_2
import coroutines.resumeWithExceptionSafely
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Bridges Play Billing setup to a coroutine: resumes the continuation with the device country from
 * the billing config, or fails it with a RuntimeException.
 */
class BillingSetupListener(
    private val continuation: CancellableContinuation<DeviceCountryCode>,
    private val billingClient: BillingClientImpl,
    baseHelper: GetBillingConfigParams,
) : BillingClientStateListener {

    /**
     * A disconnect is ignored here; the continuation is resumed only from setup or config
     * callbacks.
     */
    override fun onBillingServiceDisconnected() = Unit

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Response code 0 is success; any other setup result fails the continuation at once.
        when (val responseCode = billingResult.responseCode) {
            0 -> {
                val billingConfigCallback = BillingConfigCallback(continuation)
                with(billingClient) {
                    val billingResultManager: BillingResult
                    // Error code for the failure log; stays 2 when the service is not connected,
                    // otherwise set per branch below.
                    var errorCode = 2
                    // Connection state 2 with a bound service and connection is the only path that
                    // sends the request.
                    if (connectionState == 2 && service != null && serviceConnection != null) {
                        if (isBillingConfigSupported) {
                            val bundle = Bundle()
                            bundle.putString("playBillingLibraryVersion", libraryVersion)
                            val backgroundExecutor =
                                if (Looper.myLooper() == null) {
                                    uiThreadHandler
                                } else {
                                    Handler(Looper.myLooper()!!)
                                }
                            val futureTaskResult =
                                executeAsync(
                                    GetBillingConfigTask(this, bundle, billingConfigCallback),
                                    GetBillingConfigTimeout(this, billingConfigCallback),
                                    backgroundExecutor
                                )
                            // The request is running; its callback reports the result
                            if (futureTaskResult != null) {
                                // The task or its timeout will call billingConfigCallback, so
                                // returning here avoids resuming twice.
                                return
                            }
                            // Scheduling failed; the result depends on whether the client is still
                            // connecting or already closed.
                            billingResultManager =
                                if (connectionState != 0 && connectionState != 3) {
                                    c_2.d
                                } else {
                                    c_2.f
                                }
                            errorCode = 25
                        } else {
                            v_2.e(
                                "BillingClient",
                                "Current client doesn't support get billing config."
                            )
                            billingResultManager = c_2.h
                            errorCode = 32
                        }
                    } else {
                        v_2.e("BillingClient", "Service disconnected.")
                        billingResultManager = c_2.f
                    }
                    // Every non-request path logs a failure with operation id 13 and then reports
                    // through the same callback, so the continuation is always resumed.
                    logger.log(BillingLogs.createFailure(errorCode, 13, billingResultManager))
                    billingConfigCallback.onBillingConfigResponse(billingResultManager, null)
                }
            }

            else -> {
                // Uses the safe variant so an already cancelled or resumed continuation does not
                // throw.
                continuation.resumeWithExceptionSafely(
                    RuntimeException("onBillingSetupFinished failed $responseCode")
                )
            }
        }
    }

    /**
     * Turns a billing config response into exactly one resume of the continuation.
     */
    class BillingConfigCallback(
        private val continuation: CancellableContinuation<DeviceCountryCode>,
    ) : BillingConfigResponseListener {
        override fun onBillingConfigResponse(
            billingResult: BillingResult,
            billingConfig: BillingConfig?,
        ) {
            when (val responseCode = billingResult.responseCode) {
                0 -> {
                    val country = billingConfig?.countryCode
                    Log.d("DeviceCountryUseCase", "getBillingConfigAsync: $responseCode and $country")
                    // A missing or empty country is treated as a failure, not as a code of null.
                    if (country.isNullOrEmpty()) {
                        continuation.resumeWithExceptionSafely(
                            RuntimeException("getBillingConfigAsync country is null")
                        )
                    } else {
                        val deviceCountryCode = DeviceCountryCode(
                            code = country.lowercase()
                        )
                        // Skips resuming if the caller was cancelled, since resume on a finished
                        // continuation throws.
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
