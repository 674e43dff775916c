/*
 * Resolves each warning level against the confirm args' token status and writes the result onto
 * the given state, which is returned changed in place rather than copied.
 */
package app.swap.confirmation

import app.quote.SwapState

internal class TokenStatusUpdater(
    private val state: ScreenState,
    private val viewModel: SwapConfirmationViewModel
) : (SwapState) -> ScreenState {

    override fun invoke(swapState: SwapState): ScreenState {
        val tokenStatus = viewModel.confirmArgs.tokenStatus
        val resolvedSwapState =
            SwapConfirmationViewModel.WarningResolver.resolve(tokenStatus, swapState)

        state.warning = resolvedSwapState
        return state
    }
}
