/*
 * Lets the token delegate claim list elements that are TransferableTokenItem instances.
 */
package ui.delegates

class TransferableTokenDiffPredicate: (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is TransferableTokenItem
    }
}
