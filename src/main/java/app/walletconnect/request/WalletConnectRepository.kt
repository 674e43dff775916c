package app.walletconnect.request

import allenix.AppToAppSuccessCallback
import allenix.RejectNavigateCallback
import android.app.Application
import com.walletconnect.web3.wallet.client.Wallet
import derivation.WalletConnectEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * WalletConnect v2 on the wallet side: pairing with dApps, their session proposals and requests,
 * and the answers the user gives on the approve and confirm screens.
 */
interface WalletConnectRepository {

    fun initialize(application: Application)

    /** Initializes again with the application of the first call when an earlier start failed. */
    fun initialize()

    fun events(): SharedFlow<WalletConnectEvent>

    fun eventsFlow(): Flow<WalletConnectEvent>

    fun pair(uri: String)

    fun connect(uri: String)

    fun getSessionProposal(pairingTopic: String?): Wallet.Model.SessionProposal?

    fun approveSession(proposal: Wallet.Model.SessionProposal, onSuccess: AppToAppSuccessCallback)

    fun rejectSession(proposal: Wallet.Model.SessionProposal, onRejected: RejectNavigateCallback)

    fun getActiveSession(pairingTopic: String): Wallet.Model.Session?

    fun getSession(topic: String): Wallet.Model.Session?

    fun getSessions(address: String): List<Wallet.Model.Session>

    fun getSessionCount(): Int

    fun sessionCount(address: String): Int

    fun getConnectionsCount(address: String): Int

    fun removeSessions(address: String)

    fun disconnect(topic: String)

    fun disconnectAll(address: String)

    /** Rejects an auth request. */
    fun reject(id: Long)

    /** Rejects a session request of the session [topic]. */
    fun rejectWithTopic(id: Long, topic: String?)

    fun sendSignResponse(id: Long, topic: String?, result: String)

    fun sendAuthResponse(id: Long, result: String)

    /** Forgets the last event, so a new subscriber does not handle it again. */
    fun reset()
}
