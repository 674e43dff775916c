/*
 * Matches entries for the banner delegate by type alone; the list and position are ignored.
 */
package app.bottomactions

import io.lanrerex.android.feature.bottom_actions.api.BottomActionBannerItem

class BannerItemMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean =
        item is BottomActionBannerItem
}
