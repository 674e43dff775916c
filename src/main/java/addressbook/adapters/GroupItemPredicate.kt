/*
 * Delegate check that matches only GroupItem entries; it does not read the list or the position.
 */
package addressbook.adapters

import contacts.ui.GroupItem

class GroupItemPredicate : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is GroupItem
    }
}
