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

/** The state's preview, or a blank one (no quote) for the states that carry none. */
val ButtonState.preview: SwapPreview
    get() = swapPreview ?: SwapPreview.empty(false)

/** No quote to show: zero amount, loading or an error. */
fun ButtonState.isEmpty(): Boolean = swapPreview == null

/** The quote is being fetched or failed: the "to" side shows no amount and its cell shimmers. */
fun ButtonState.isError(): Boolean = this is LoadingState || this is ErrorMessageState
