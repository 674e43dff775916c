/*
 * Answers with the handler's isPortfolioAvailable result for any chip, ignoring the chip itself.
 */
package app.tokendetails

import ui.cells.ChipItem

internal class DetailsStateMapper(private val handler: TokenDetailsScreen.TokenDetailsActions) :
    (ChipItem) -> Boolean {
    override fun invoke(
        chip: ChipItem
    ): Boolean {
        return handler.isPortfolioAvailable()
    }
}
