/*
 * Claims each WalletCardItem, ignoring the item list and position.
 */
package app.adapters

internal class WalletCardItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(p1: Any, p2: List<Any>, p3: Int): Boolean {
        return p1 is WalletCardItem
    }
}
