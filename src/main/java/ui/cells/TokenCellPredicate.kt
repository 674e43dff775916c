package ui.cells

import app.diff.FeeItem

/**
 * Matches the token cells and the FeeItem rows; the list and position are ignored, and a null
 * item never matches.
 */
class TokenCellPredicate : (Any?, List<Any?>, Int) -> Boolean {
    override operator fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return item is TokenCell || item is FeeItem
    }
}
