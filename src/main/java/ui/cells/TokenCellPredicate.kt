package ui.cells

import app.diff.FeeItem

/**
 * Matches FeeItem items only, despite the token naming.
 */
class TokenCellPredicate: (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is FeeItem
    }
}
