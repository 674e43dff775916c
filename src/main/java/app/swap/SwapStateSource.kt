package app.swap

import app.quote.QuoteState
import kotlinx.coroutines.flow.Flow

/**
 * The swap button's state for a quote, followed on the selected network and wallet (implemented
 * by SwapStateInteractor).
 */
interface SwapStateSource {
    fun observeButtonState(quoteState: QuoteState): Flow<ButtonState?>
}
