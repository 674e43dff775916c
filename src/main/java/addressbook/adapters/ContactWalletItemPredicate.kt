/*
 * Claims list rows whose item is a UIContactWalletListItem, ignoring the list and the position.
 */
package addressbook.adapters

import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem

internal object ContactWalletItemPredicate :
    (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<Any?>, position: Int): Boolean {
        return item is UIContactWalletListItem
    }
}
