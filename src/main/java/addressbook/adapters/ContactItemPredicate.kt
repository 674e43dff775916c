/*
 * Delegate check that claims a position only when its item is an AddressItem; the list and the
 * position are ignored.
 */
package addressbook.adapters

import contacts.ui.UIEditableAddressListItem as AddressItem

class ContactItemPredicate : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is AddressItem
    }
}
