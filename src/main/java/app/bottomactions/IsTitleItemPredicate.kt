/*
 * True only when the item is a BottomActionTitle; the list and position are ignored.
 */
package app.bottomactions

import io.lanrerex.android.feature.bottom_actions.api.BottomActionTitle

class IsTitleItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, list: List<Any>, position: Int): Boolean {
        return item is BottomActionTitle
    }
}
