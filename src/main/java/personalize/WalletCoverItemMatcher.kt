/*
 * Claims any WalletCoverItem, ignoring the list and the position.
 */
package personalize

val WalletCoverItemMatcher: (Any?, list: List<Any?>, position: Int) -> Boolean =
    { item: Any?, _: List<Any?>, _: Int ->
        item is WalletCoverItem
    }
