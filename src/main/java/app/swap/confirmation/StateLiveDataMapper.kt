/*
 * Turns a screen state into a LiveData that, for each warning level the view model publishes,
 * writes the resolved warning onto that same state object through TokenStatusUpdater and emits it.
 */
package app.swap.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

internal class StateLiveDataMapper(
    private val viewModel: SwapConfirmationViewModel
) : (ScreenState) -> LiveData<ScreenState> {

    override fun invoke(screenState: ScreenState): LiveData<ScreenState> {
        return viewModel.warningLiveData.map(
            TokenStatusUpdater(
                state = screenState,
                viewModel = viewModel
            )
        )
    }
}
