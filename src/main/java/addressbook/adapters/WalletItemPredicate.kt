/*
 * Delegate check that claims a row only when its item is a UIContactWalletListItem; the
 * surrounding list and the position are never consulted.
 */
package addressbook.adapters

import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem

class WalletItemPredicate : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is UIContactWalletListItem
    }
}
