/*
 * Turns the platform measurement manager's callback-based calls into suspend functions. The
 * abstract base declares status lookup and source and trigger registration. The nested platform
 * class gets the manager from the Context. Each of its methods wraps one manager call in
 * suspendCancellableCoroutine and passes continuation.asOutcomeReceiver(), so the coroutine
 * resumes with the receiver's result or throws its error.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementApi {

    abstract suspend fun getMeasurementApiStatus(): Int

    abstract suspend fun registerSource(fileUri: Uri, inputEvent: InputEvent?)
    abstract suspend fun registerTrigger(triggerUri: Uri)

    @SuppressLint("NewApi", "ClassVerificationFailure")
    class PlatformMeasurementApi(context: Context) : MeasurementApi() {

        val measurementManager: MeasurementManager =
            context.getSystemService(MeasurementManager::class.java)

        // The Int delivered to the outcome receiver becomes the return value of this suspend call.
        override suspend fun getMeasurementApiStatus(): Int =
            suspendCancellableCoroutine { continuation ->
                measurementManager.getMeasurementApiStatus(
                    StatusExecutor(), continuation.asOutcomeReceiver()
                )
            }

        override suspend fun registerSource(fileUri: Uri, inputEvent: InputEvent?) {
            // Any fits whatever result object the receiver delivers, and the result is discarded.
            // A reported error is rethrown to the caller of this suspend function.
            suspendCancellableCoroutine<Any> { continuation ->
                measurementManager.registerSource(
                    fileUri, inputEvent, RegistrationExecutor(0), continuation.asOutcomeReceiver()
                )
            }
        }

        override suspend fun registerTrigger(triggerUri: Uri) {
            suspendCancellableCoroutine<Any> { continuation ->
                measurementManager.registerTrigger(
                    triggerUri, RegistrationExecutor(0), continuation.asOutcomeReceiver()
                )
            }
        }

        // Same bridging as registerSource, but for a WebSourceRequest.
        @SuppressLint("ClassVerificationFailure", "NewApi")
        suspend fun registerWebSource(registrationRequest: WebSourceRequest) {
            suspendCancellableCoroutine<Any> { continuation ->
                measurementManager.registerWebSource(
                    registrationRequest, RegistrationExecutor(0), continuation.asOutcomeReceiver()
                )
            }
        }

        @SuppressLint("ClassVerificationFailure", "NewApi")
        suspend fun registerWebTrigger(registrationRequest: WebTriggerRequest) {
            suspendCancellableCoroutine<Any> { continuation ->
                measurementManager.registerWebTrigger(
                    registrationRequest, RegistrationExecutor(0), continuation.asOutcomeReceiver()
                )
            }
        }

        // Calls the registerSource overload that takes a request object instead of a Uri and an
        // InputEvent.
        @SuppressLint("ClassVerificationFailure", "NewApi")
        suspend fun registerAppSource(registrationRequest: AppSourceRequest) {
            suspendCancellableCoroutine<Any> { continuation ->
                measurementManager.registerSource(
                    registrationRequest, RegistrationExecutor(0), continuation.asOutcomeReceiver()
                )
            }
        }
    }

}
