/*
 * Handles the swap button: starts a submit job for the shown quote in fusion or classic mode and
 * flips the refreshing flag, so clicks alternate its value.
 */
package app.swap2

import app.common.ext.hideKeyboard
import app.quote.FusionQuoteItem
import app.swap.ButtonState
import io.lanrerex.android.data.model.SwapMode

class SwapButtonClick(
    private val owner: SwapController
) : () -> Unit {

    override fun invoke() {
        val fragment = owner.fragment
        val model = owner.quotesViewModel
        val quote = model.quoteResults.value ?: return
        // Throws if the quote state is null or not a ButtonState.
        val state = model.quoteState.value as ButtonState
        val refresh = model.isRefreshing

        // The keyboard is only hidden when the swap is being started, not cancelled.
        if (!refresh.value) {
            val activity = fragment.requireActivity()
            hideKeyboard(activity, null)
        }

        val mode = when (quote) {
            is FusionQuoteItem -> SwapMode.FUSION
            else -> SwapMode.CLASSIC
        }

        model.launchJob(
            SwapSubmitAction(
                model,
                quote,
                state,
                mode
            )
        )

        // Flipped after launching, so the keyboard check above saw the previous value.
        refresh.value = !refresh.value
    }
}
