/*
 * Claims only WalletData items for the card delegate; the position and the surrounding list are
 * ignored.
 */
package hdwallet.adapter

import io.lanrerex.android.data.wallets.api.model.WalletData

class WalletDataMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(
        item: Any?,
        items: List<Any?>,
        position: Int
    ): Boolean {
        return item is WalletData
    }
}
