/*
 * Lets an adapter delegate claim a position only when the item there is a WalletAddItem.
 */
package app.wallet.add

class WalletAddItemPredicate : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is WalletAddItem
    }
}
