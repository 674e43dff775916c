/*
 * Claims a position for this delegate only if the item is a WcStatusWalletItem.
 */
package app.walletconnect2

val WcStatusWalletPredicate: (item: Any?, items: List<Any>, position: Int) -> Boolean =
    { item, _, _ ->
        item is WcStatusWalletItem
    }
