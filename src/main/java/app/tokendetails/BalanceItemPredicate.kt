/*
 * Matches entries for the balance delegate by type alone; the list and position are ignored.
 */
package app.tokendetails

class BalanceItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int) =
        item is TokenDetailsBalanceItem
}
