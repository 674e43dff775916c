/*
 * Accepts any entry that is a StatusMessageCell, whatever its position.
 */
package ui.cells

class TextItemMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<Any?>, position: Int): Boolean {
        return item is StatusMessageCell
    }
}
