/*
 * Handles a failed rejection of a session proposal: it logs the error, still deletes the
 * proposal's pairing, and navigates with the proposal's redirect.
 */
package app.walletconnect.request

import app.log2.AppLogger
import com.walletconnect.web3.wallet.client.Wallet
import allenix.RejectNavigateCallback

class RejectSessionErrorHandler(
    private val session: Wallet.Model.SessionProposal,
    private val delegate: WalletConnectRepositoryImpl,
    private val onRejected: RejectNavigateCallback
): (Wallet.Model.Error) -> Unit {

    override fun invoke(it: Wallet.Model.Error) {
        AppLogger.logError(it.throwable, "Failed to reject session")

        delegate.deletePairing(topic = session.pairingTopic)
        onRejected(session.redirect)
    }

}
