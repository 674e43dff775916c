/*
 * Handles a failed session approval: it emits an approval-error event for the proposal's pairing
 * topic, deletes that pairing through the repository, then reports the throwable.
 */
package app.walletconnect.request

import app.util4.CrashReporter
import com.walletconnect.web3.wallet.client.Wallet
import derivation.WalletConnectEvent

class ApproveSessionErrorHandler(
    private val delegate: WalletConnectRepositoryImpl,
    private val session: Wallet.Model.SessionProposal
): (Wallet.Model.Error) -> Unit {

    override fun invoke(it: Wallet.Model.Error) {
        delegate.emit(WalletConnectEvent.ApproveConnectionError(session.pairingTopic))
        delegate.deletePairing(session.pairingTopic)
        CrashReporter.logThrowable(null, it.throwable)
    }

}
