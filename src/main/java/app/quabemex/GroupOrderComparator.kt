/*
 * Orders map entries by the position of their WalletGroup key in the given array, earliest first.
 */
package app.quabemex

class GroupOrderComparator(private val order: Array<WalletGroup>) : Comparator<Map.Entry<WalletGroup, Any>> {
    override fun compare(left: Map.Entry<WalletGroup, Any>, right: Map.Entry<WalletGroup, Any>): Int {
        return compareValues(
            order.indexOf(left.key),
            order.indexOf(right.key),
        )
    }
}
