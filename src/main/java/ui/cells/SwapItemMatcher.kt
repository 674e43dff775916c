/*
 * Accepts any entry that is a NetworkDotItem, whatever its position.
 */
package ui.cells

class SwapItemMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<Any?>, position: Int): Boolean {
        return item is NetworkDotItem
    }
}
