/*
 * Matches only WalletItem entries; the list and position are ignored.
 */
package ui.cells

class WalletItemPredicate : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int) = item is WalletItem
}
