/*
 * Claims a position for this delegate only if the item is a WcConnectHeaderItem.
 */
package app.walletconnect2

val WcConnectHeaderPredicate: (item: Any?, items: List<Any>, position: Int) -> Boolean =
    { item, _, _ ->
        item is WcConnectHeaderItem
    }
