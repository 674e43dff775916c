package app.swap2

import app.util4.TransitionHolder
import app.viewmodel.navigate
import ui.cells.TokenValueCell

internal class FromTokenSelectedHandler(private val owner: SwapFragmentHost) :
    Function1<TokenValueCell, Unit> {
    /**
     * The clicked cell is ignored; this always opens the picker for the source token.
     */
    override fun invoke(p1: TokenValueCell) {
        with(owner.quotesViewModel) {
            navigate(
                swapMessageFactory.createAlroNixMessage(
                    "request_from_token",
                    "source"
                ), TransitionHolder.SLIDE_ANIMATIONS
            )
        }
    }
}
