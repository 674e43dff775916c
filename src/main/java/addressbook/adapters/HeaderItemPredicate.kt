package addressbook.adapters

import contacts.HeaderItem

/**
 * Matches only HeaderItem. The list and position are ignored.
 */
class HeaderItemPredicate : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is HeaderItem
    }
}
