/*
 * Matches only WalletCellItem data; the list and position are ignored.
 */
package ui.cells

class WalletCellItemMatcher: Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(data: Any?, items: List<Any?>, index: Int): Boolean = data is WalletCellItem
}
