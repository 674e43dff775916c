/*
 * Runs once the wallet client reports initialization. It flags the repository as initialized and
 * registers it as the wallet delegate. It then deletes every pairing that no active session backs
 * and re-emits one pending sign request. The repository is the shared state here, receiving both
 * the deletions and the events.
 */
package app.walletconnect.request

import app.log2.AppLogger
import com.walletconnect.android.CoreClient
import com.walletconnect.sign.client.SignClient
import com.walletconnect.web3.wallet.client.Web3Wallet
import com.walletconnect.web3.wallet.client.Wallet
import derivation.WalletConnectEvent

class InitializeClientAction(private val delegate: WalletConnectRepositoryImpl): () -> Unit {

    override fun invoke() {
        AppLogger.log("WC2 SDK initialized")
        delegate.initialized = true
        // The client reports its start later than initialize returns: the delegate is set here.
        Web3Wallet.setWalletDelegate(delegate)
        cleanDeadPairings()
        emitSessionRequestMaybe()
    }

    private fun cleanDeadPairings() {
        AppLogger.log("Cleaning dead pairings called")

        // Holds the pairing topics of active sessions; a pairing whose topic is missing from this
        // set counts as dead.
        val topicsKnownByServer: Set<String> = Web3Wallet.getListOfActiveSessions().map { it.pairingTopic }.toSet()
        val pairings = CoreClient.Pairing.getPairings()
            .filterNot { it.isActive && it.topic in topicsKnownByServer }
        pairings.forEach { pairing ->
            delegate.deletePairing(topic = pairing.topic)
        }
    }

    private fun emitSessionRequestMaybe() {
        Web3Wallet
            .getListOfActiveSessions()
            .flatMap { session ->
                val pending = SignClient.getPendingSessionRequests(session.topic)
                pending.map {
                    Wallet.Model.SessionRequest(
                        it.topic,
                        it.chainId,
                        it.peerMetaData,
                        Wallet.Model.SessionRequest.JSONRPCRequest(
                            it.request.id,
                            it.request.method,
                            it.request.params
                        )
                    )
                }
            }
            .lastOrNull()
            ?.let {
                // Only the last pending request across all sessions is emitted; when there are
                // none, nothing is emitted.
                delegate.emit(WalletConnectEvent.SignSendRequestEvent(it))
            }
    }

}
