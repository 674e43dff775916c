/*
 * Delegate check that matches only UIAddressBookPage items, imported here as HeaderItem; the other
 * arguments go unused.
 */
package addressbook.adapters

import contacts.ui.UIAddressBookPage as HeaderItem

class HeaderItemPredicate : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is HeaderItem
    }
}
