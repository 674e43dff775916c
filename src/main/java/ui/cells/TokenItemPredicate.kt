package ui.cells

/**
 * Claims only TokenItem entries; list and position are ignored. A null item never matches.
 */
class TokenItemPredicate : (Any?, List<Any?>, Int) -> Boolean {
    override operator fun invoke(item: Any?, items: List<Any?>, position: Int) = item is TokenItem
}
