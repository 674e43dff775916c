package app.swap2

import app.util4.TransitionHolder
import app.viewmodel.navigate
import ui.cells.TokenValueCell

internal class ToTokenSelectedHandler(private val owner: SwapFragmentHost) :
    Function1<TokenValueCell, Unit> {
    /**
     * The clicked cell is ignored; this always opens the picker for the destination token.
     */
    override fun invoke(p1: TokenValueCell) {
        with(owner.quotesViewModel) {
            navigate(
                swapMessageFactory.createAlroNixMessage(
                    "request_to_token",
                    "destination"
                ), TransitionHolder.SLIDE_ANIMATIONS
            )
        }
    }
}
