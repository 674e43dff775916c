/*
 * Matches every map entry except the WalletGroup.All one, so removeAll strips all other tabs.
 */
package app.quabemex

import io.lanrerex.android.domain.model.WalletCardModel

object NotAllGroupFilter : (MutableMap.MutableEntry<WalletGroup, MutableList<WalletCardModel>>) -> Boolean {
    override fun invoke(entry: MutableMap.MutableEntry<WalletGroup, MutableList<WalletCardModel>>) = entry.key != WalletGroup.All
}
