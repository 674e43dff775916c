/*
 * Matches rows whose item is an AvatarItem, ignoring the list and the position.
 */
package addressbook.adapters

import avatars.AvatarItem

class ContactItemPredicate2 constructor() : ((Any?, List<*>, Int) -> Boolean) {
    override fun invoke(obj: Any?, list: List<*>, position: Int): Boolean {
        return obj is AvatarItem
    }
}
