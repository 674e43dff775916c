/*
 * Matches HeaderDetailsItem entries; the list and position are ignored.
 */
package ui.cells

internal class HeaderDetailsPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, list: List<Any>, position: Int): Boolean =
        item is HeaderDetailsItem
}
