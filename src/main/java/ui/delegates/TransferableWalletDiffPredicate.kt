/*
 * Lets the wallet delegate claim list elements that are TransferableWalletItem instances.
 */
package ui.delegates

class TransferableWalletDiffPredicate: (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is TransferableWalletItem
    }
}
