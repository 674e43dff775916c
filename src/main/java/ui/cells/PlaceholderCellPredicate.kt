package ui.cells

/**
 * Matches any ContentState item; the list and position arguments are ignored.
 */
class PlaceholderCellPredicate : (Any?, List<Any?>, Int) -> Boolean {
    override operator fun invoke(
        item: Any?,
        items: List<Any?>,
        position: Int,
    ): Boolean {
        return item is ContentState
    }
}
