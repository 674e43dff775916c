/*
 * Matches any adapter item that is a SimpleActivityCell, whatever the list or position.
 */
package ui.cells

class SimpleActivityCellMatcher : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<Any>, position: Int) = item is SimpleActivityCell
}
