/*
 * Claims an item for this delegate when it is a WcConnectionItem.
 */
package app.walletconnect

class WcConnectionItemMatcher : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(i: Any?, l: List<Any>, p: Int) = i is WcConnectionItem
}
