/*
 * Handles uncaught coroutine exceptions by posting a TextErrorState to the view model and
 * cancelling its confirm job. HTTP 400 and 500 show a fixed swap-mode-disabled text without crash
 * reporting. Every other failure is logged and shown through ErrorMessages.
 */
package fusion.confirmation

import app.util4.CrashReporter
import app.util4.ErrorMessages
import io.lanrerex.android.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException

internal class SwapExceptionHandler(
    coroutineExceptionHandler: CoroutineExceptionHandler.Key,
    private val viewModel: FusionConfirmationViewModel,
) : AbstractCoroutineContextElement(coroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            // For example, a 404 falls to the else branch, so it is logged and gets the generic
            // message.
            val message = when (exception.code()) {
                400,
                500,
                -> viewModel.application.getString(R.string.text_swap_mode_alert_disabled)

                else -> {
                    CrashReporter.logThrowable(null, exception)
                    ErrorMessages.getErrorMessage(viewModel.application, exception)
                }
            }
            viewModel.savedArgsState.postValue(TextErrorState(message))
        } else {
            CrashReporter.logThrowable(null, exception)
            viewModel.savedArgsState.postValue(
                TextErrorState(ErrorMessages.getErrorMessage(viewModel.application, exception)),
            )
        }
        // Runs after the error is posted, for every exception. When confirmJob is null, nothing is
        // cancelled.
        viewModel.confirmJob?.cancel()
    }
}
