/*
 * Maps a confirmation state to LiveData that re-emits that same state object whenever the view
 * model's warning state changes, first setting its warning from args.tokenStatus.
 */
package fusion.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.swap.confirmation.SwapConfirmationViewModel

internal class StateFlowMapper(
    private val viewModel: FusionConfirmationViewModel,
) : (ConfirmationState) -> LiveData<ConfirmationState> {

    override fun invoke(state: ConfirmationState): LiveData<ConfirmationState> =
        viewModel.warningState.map { swapState ->
            state.apply {
                this.warning =
                    SwapConfirmationViewModel.WarningResolver.resolve(viewModel.args.tokenStatus, swapState)
            }
        }
}
