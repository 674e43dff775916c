/*
 * When the from-token cell is tapped, navigates with slide animations to the createAlroNixScreen
 * screen, keyed "request_from_token" for the "source" side.
 */
package app.swap2

import app.util4.TransitionHolder
import ui.cells.TokenValueCell

internal class FromTokenSelectedHandler(private val owner: SwapController) :
    Function1<TokenValueCell, Unit> {
    override fun invoke(p1: TokenValueCell) {
        with(owner.quotesViewModel) {
            navigate(
                swapMessageFactory.createAlroNixScreen(
                    "request_from_token",
                    "source"
                ), TransitionHolder.SLIDE_ANIMATIONS
            )
        }
    }
}
