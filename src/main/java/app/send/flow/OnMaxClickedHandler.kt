package app.send.flow

import io.lanrerex.android.presentation.ui.send.main.SendViewModel

/**
 * Coroutine wrapper: Handles the "max" button for amount selection.
 *
 * This function takes the maximum amount (using [SendViewModel.getMaxAmount])
 * and applies it (using [SendViewModel.applyAmount]).
 *
 * @property viewModel The parent [SendViewModel].
 */
internal class OnMaxClickedHandler(
    private val viewModel: SendViewModel,
) {
    suspend fun run() {
        // Goes through applyAmount, the same path the mode toggle uses, instead of emitting to
        // amountFlow directly.
        val decimal = viewModel.getMaxAmount()
        viewModel.applyAmount(decimal)
    }
}
