/*
 * Matches a card whose lowercased name or address contains the query; callers pass the query
 * already lowercased.
 */
package app.quabemex

import io.lanrerex.android.domain.model.WalletCardModel

class WalletQueryPredicate(
    private val query: String,
) : (WalletCardModel) -> Boolean {
    override fun invoke(walletCardModel: WalletCardModel): Boolean =
        walletCardModel.walletData.name.lowercase().contains(query) ||
            walletCardModel.walletData.walletAddress.lowercase().contains(query)
}
