package ui.cells

/**
 * Matches on the item's type alone and ignores the list and position. A null item never matches.
 */
class TokenCellPredicate : (Any?, List<Any?>, Int) -> Boolean {
    override operator fun invoke(
        item: Any?,
        items: List<Any?>,
        position: Int,
    ): Boolean {
        return item is TokenCell
    }
}
