/*
 * When the to-token cell is tapped, navigates with slide animations to the createAlroNixScreen
 * screen, keyed "request_to_token" for the "destination" side.
 */
package app.swap2

import app.util4.TransitionHolder
import ui.cells.TokenValueCell

internal class ToTokenSelectedHandler(private val owner: SwapController) :
    Function1<TokenValueCell, Unit> {
    override fun invoke(p1: TokenValueCell) {
        with(owner.quotesViewModel) {
            navigate(
                swapMessageFactory.createAlroNixScreen(
                    "request_to_token",
                    "destination"
                ), TransitionHolder.SLIDE_ANIMATIONS
            )
        }
    }
}
