/*
 * True only when the item is a BottomActionItem; the list and position are ignored.
 */
package app.bottomactions

import io.lanrerex.android.feature.bottom_actions.api.BottomActionItem

class IsActionItemPredicate : (Any, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any, list: List<Any>, position: Int): Boolean {
        return item is BottomActionItem
    }
}
