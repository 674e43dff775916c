/*
 * Turns any polling failure into an error message on the view model's button state.
 */
package app.swap2

import app.swap.ErrorMessageState
import io.lanrerex.android.R
import kotlinx.coroutines.flow.FlowCollector

class PollingErrorHandler(
    private val viewModel: IxtaTorViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<*>,
        throwable: Throwable
    ) {
        // postValue allows calling off the main thread; the throwable does not change the message.
        viewModel.buttonState.postValue(ErrorMessageState(viewModel.application.getString(R.string.text_swap_polling_error)))
    }
}
