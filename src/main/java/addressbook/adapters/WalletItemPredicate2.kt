/*
 * Matches rows whose item is a WalletEntryItem, ignoring the list and the position.
 */
package addressbook.adapters

import contacts.WalletEntryItem

class WalletItemPredicate2 : ((Any?, List<*>, Int) -> Boolean) {
    override fun invoke(obj: Any?, list: List<*>, position: Int): Boolean {
        return obj is WalletEntryItem
    }
}
