/*
 * Matches only the header object and ignores the list and Int arguments.
 */
package app.orders.ui

class HeaderItemPredicate : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, ctx: List<*>, cfg: Int): Boolean {
        return item is HeaderItemComparator
    }
}
