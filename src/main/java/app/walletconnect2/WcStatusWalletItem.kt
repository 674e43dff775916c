/*
 * Row data for one wallet's status. isOnline defaults to true, which shows the online label.
 */
package app.walletconnect2

import app.model2.WalletCover

data class WcStatusWalletItem(
    val walletCover: WalletCover,
    val walletName: String,
    val shortenedAddress: String,
    val isOnline: Boolean = true
)
