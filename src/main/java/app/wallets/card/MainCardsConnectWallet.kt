/*
 * Handles a wallet-connect tap: it records the click, then opens the status screen when the wallet
 * has exactly one session, and otherwise opens that wallet's connections list (for zero sessions
 * or for several).
 */
package app.wallets.card

import app.wallets.main.ToWalletConnectConnectionsDirections
import app.wallets.main.ToWalletConnectStatusDirections
import io.lanrerex.android.analytics.AnalyticsEvent

internal suspend fun MainCardsViewModel.connectWallet(walletAddress: String) {
    analytics.track(AnalyticsEvent.WalletConnectClicked)
    val sessions = wc2Repository.getSessions(walletAddress)
    if (sessions.size == 1) {
        navigate(ToWalletConnectStatusDirections(-1, sessions.first().topic, false))
    } else {
        navigate(ToWalletConnectConnectionsDirections(walletAddress = walletAddress))
    }
}
