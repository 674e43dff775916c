/*
 * Holds a predicate that picks the NFT delegate for any entry that is an NftItem.
 */
package ui.delegates

object ListDelegateFactory {
    val IsNftItem = { item: Any, _: List<Any?>, _: Int ->
        item is NftItem
    }
}
