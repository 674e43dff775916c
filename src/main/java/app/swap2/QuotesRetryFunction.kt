/*
 * Decides whether a failed quotes flow should retry. A non-retryable error puts an error message
 * into the button state and stops. Any other error waits first and then allows a retry.
 */
package app.swap2

import app.errors.NonRetryableException
import app.swap.ErrorMessageState
import app.util4.ErrorMessages
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal class QuotesRetryFunction(private val viewModel: IxtaTorViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        error: Throwable,
        delaySeconds: Long
    ): Boolean {
        return when (error) {
            // Show the error and stop retrying
            is NonRetryableException -> {
                viewModel.buttonState.value =
                    ErrorMessageState(
                        ErrorMessages.getErrorMessage(
                            viewModel.application,
                            error
                        )
                    )
                false
            }
            else -> {
                // delaySeconds is in seconds, so a value of 3 waits 3000 ms. A cancellation also
                // waits here before it returns false.
                delay(delaySeconds * 1000)
                error !is CancellationException
            }
        }
    }
}
