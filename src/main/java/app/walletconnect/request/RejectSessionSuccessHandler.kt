/*
 * After a proposal is rejected, logs the pairing topic, deletes that pairing through the
 * repository, then hands the proposal's redirect to the navigation callback.
 */
package app.walletconnect.request

import app.log2.AppLogger
import com.walletconnect.web3.wallet.client.Wallet
import allenix.RejectNavigateCallback

class RejectSessionSuccessHandler(
    private val session: Wallet.Model.SessionProposal,
    private val delegate: WalletConnectRepositoryImpl,
    private val onRejected: RejectNavigateCallback,
): (Wallet.Params.SessionReject) -> Unit {

    override fun invoke(it: Wallet.Params.SessionReject) {
        AppLogger.log("Session rejected successfully for topic ${session.pairingTopic}")
        // This is the same cleanup and navigation that RejectSessionErrorHandler performs.
        delegate.deletePairing(session.pairingTopic)
        // Navigation goes through the callback with session.redirect.
        onRejected(session.redirect)
    }

}
