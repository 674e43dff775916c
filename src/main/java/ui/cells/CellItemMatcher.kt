/*
 * Accepts any entry that is a CellItem, whatever the list or position.
 */
package ui.cells

class CellItemMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<Any?>, position: Int): Boolean {
        return item is CellItem
    }

}
