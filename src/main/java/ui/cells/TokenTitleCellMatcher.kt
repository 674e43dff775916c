/*
 * Matches any adapter item that is a TokenTitleCell, whatever the list or position.
 */
package ui.cells

class TokenTitleCellMatcher : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<Any>, position: Int) = item is TokenTitleCell
}
