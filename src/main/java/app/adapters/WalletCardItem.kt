/*
 * Holds what a wallet card shows: title, cover, background color, the already-formatted amount and
 * the wallet's data. EMPTY is a ready-made blank card.
 */
package app.adapters

import app.model2.WalletCover
import io.lanrerex.android.data.wallets.api.model.WalletData

data class WalletCardItem(
    var title: String,
    var cover: WalletCover,
    val backgroundColor: Int,
    val amount: CharSequence,
    val walletData: WalletData,
) {
    companion object {
        /**
         * EMPTY is built once when the companion is initialized, so generateId runs once and every
         * use shares that same id. Because title and cover are var, a change made to EMPTY is seen
         * wherever EMPTY is used.
         */
        val EMPTY = WalletCardItem(
            title = "",
            cover = WalletCover.EMPTY,
            backgroundColor = 0,
            amount = "",
            walletData = WalletData(
                id = WalletData.generateId(),
                base = 2,
                name = "",
                walletAddress = "",
                rootAddress = null,
                shortenedAddress = "",
                cover = WalletCover.EMPTY,
                isRestricted = false,
            )
        )
    }
}
