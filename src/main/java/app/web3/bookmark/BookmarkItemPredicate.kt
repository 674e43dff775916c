/*
 * Matches list entries by type, so only ImageTitleItem entries use this delegate.
 */
package app.web3.bookmark

import ui.listing.ImageTitleItem

val BookmarkItemPredicate: (item: Any?, items: List<*>, position: Int) -> Boolean = { item, _, _ ->
    item is ImageTitleItem
}
