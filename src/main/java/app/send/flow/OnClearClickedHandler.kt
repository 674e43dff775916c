package app.send.flow

import io.lanrerex.android.presentation.ui.send.main.SendViewModel

/**
 * Coroutine wrapper: Handles the "clear" action from the address input.
 *
 * This resets the address flow to null.
 *
 * @property viewModel The parent [SendViewModel].
 */
internal class OnClearClickedHandler(
    private val viewModel: SendViewModel,
) {
    /**
     * Emits null rather than a model, unlike the LOADING placeholder the paste flow emits.
     */
    suspend fun run() {
        viewModel.addressFlow.emit(null)
    }
}
