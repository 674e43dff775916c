package app.swap

/**
 * What the swap button stands for with the current amount and quote (SwapButtonStateFlow's answer, the swap
 * screen's buttonState): a state with a quote carries its [swapPreview]; zero amount, loading and an error carry none.
 */
sealed class ButtonState(val swapPreview: SwapPreview?)

object ButtonStateZeroAmount : ButtonState(null)

object LoadingState : ButtonState(null)

class ErrorMessageState(val message: String) : ButtonState(null)

class ButtonStateNoData(preview: SwapPreview) : ButtonState(preview)

class ButtonStatePublicOnly(preview: SwapPreview) : ButtonState(preview)

class ButtonStateInsufficientBalance(preview: SwapPreview) : ButtonState(preview)

class ButtonStateAllowanceNeeded(preview: SwapPreview) : ButtonState(preview)

class ButtonStateWarning(preview: SwapPreview) : ButtonState(preview)
