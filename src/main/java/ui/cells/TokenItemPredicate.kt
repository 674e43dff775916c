package ui.cells

/**
 * Claims only TokenItem entries; list and position are ignored.
 */
class TokenItemPredicate : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int) = item is TokenItem
}
