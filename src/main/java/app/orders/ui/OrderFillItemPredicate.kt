/*
 * Matches only OrderFillItem instances and ignores the list and Int arguments.
 */
package app.orders.ui

class OrderFillItemPredicate : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, ctx: List<*>, cfg: Int): Boolean {
        return item is OrderFillItem
    }
}
