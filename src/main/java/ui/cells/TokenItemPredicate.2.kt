package ui.cells

class TokenItemPredicate : (Any?, List<Any?>, Int) -> Boolean {
    override operator fun invoke(
        item: Any?,
        items: List<Any?>,
        position: Int,
    ): Boolean {
        // Matches on the item's type alone. A null item never matches.
        return item is TokenItem
    }
}
