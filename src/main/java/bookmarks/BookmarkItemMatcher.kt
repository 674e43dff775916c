/*
 * Claims every ImageTitleItem, ignoring the list and the position.
 */
package bookmarks

import ui.listing.ImageTitleItem

internal class BookmarkItemMatcher : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<*>, position: Int) = item is ImageTitleItem
}
