/*
 * Claims an adapter item for the divider delegate only when the item is a DividerCell.
 */
package app.orders.ui

class DividerItemMatcher : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(
        item: Any?,
        items: List<*>,
        position: Int
    ): Boolean {
        return item is DividerCell
    }
}
