/*
 * Claims a position for the header delegate only if the item is a PeerInfoHeaderItem.
 */
package app.walletconnect2

val PeerInfoHeaderPredicate: (item: Any?, items: List<Any>, position: Int) -> Boolean =
    { item, _, _ ->
        item is PeerInfoHeaderItem
    }
