/*
 * Accepts an entry for the extended action delegate by type alone; the list and position are
 * unused.
 */
package app.bottomactions

import io.lanrerex.android.feature.bottom_actions.api.BottomActionExtendedItem

class ExtendedItemMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean =
        item is BottomActionExtendedItem
}
