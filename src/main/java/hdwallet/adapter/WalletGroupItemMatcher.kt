/*
 * Matches any WalletGroup item, ignoring the list and position it is given.
 */
package hdwallet.adapter

import derivation.WalletGroup

internal class WalletGroupItemMatcher :
    (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is WalletGroup
    }
}
