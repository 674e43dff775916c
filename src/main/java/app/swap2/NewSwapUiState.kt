/*
 * Immutable snapshot of both selected tokens, the info rows and the swap button state.
 */
package app.swap2

data class NewSwapUiState(
    val fromToken: SelectedToken,
    val toToken: SelectedToken,
    val infoEntries: List<InfoEntry>,
    val buttonState: SwapButtonState
)
