package app.walletconnect.request

import allenix.AppToAppSuccessCallback
import allenix.RejectNavigateCallback
import android.app.Application
import app.log2.AppLogger
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.walletconnect.request.SessionNamespaceUtils.collectChains
import com.walletconnect.android.Core
import com.walletconnect.android.CoreClient
import com.walletconnect.android.relay.ConnectionType
import com.walletconnect.web3.wallet.client.Wallet
import com.walletconnect.web3.wallet.client.Web3Wallet
import derivation.WalletConnectEvent
import io.lanrerex.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * WalletConnectRepository on the WalletConnect SDK (Web3Wallet over CoreClient). The relay comes
 * from the setting [RELAY_URL_PROPERTY]; without it the SDK reports the missing relay through its
 * onError path and the repository stays not initialized.
 */
class WalletConnectRepositoryImpl(
    private val appSettingsRepository: AppSettingsRepository,
) : WalletConnectRepository, Web3Wallet.WalletDelegate {

    // One event is replayed, so a request that arrived before the screens subscribed is handled.
    private val events = MutableSharedFlow<WalletConnectEvent>(replay = 1, extraBufferCapacity = 16)

    private var application: Application? = null

    @Volatile
    var initialized: Boolean = false

    override fun initialize(application: Application) {
        this.application = application
        if (initialized) return
        val metaData = Core.Model.AppMetaData(
            name = application.getString(R.string.app_name),
            description = application.getString(R.string.app_name),
            url = "https://lanrerex.example",
            icons = emptyList(),
            redirect = null,
        )
        try {
            var coreFailed = false
            CoreClient.initialize(
                relayServerUrl = System.getProperty(RELAY_URL_PROPERTY).orEmpty(),
                connectionType = ConnectionType.AUTOMATIC,
                application = application,
                metaData = metaData,
                onError = { coreFailed = true; CoreErrorHandler(this)(it) },
            )
            // Without a core (no relay set) the wallet client is not started: started half, it
            // would refuse the next initialization as already done.
            if (!coreFailed) Web3Wallet.initialize(
                Wallet.Params.Init(core = CoreClient),
                onSuccess = InitializeClientAction(this),
                onError = WalletErrorHandler(this),
            )
        } catch (e: LinkageError) {
            // The SDK catches Exceptions only; a part of it missing from the class path (its relay
            // transport) is reported the same way, and the app starts without WalletConnect.
            CoreErrorHandler(this)(Core.Model.Error(e))
        }
        if (initialized) Web3Wallet.setWalletDelegate(this)
    }

    override fun initialize() {
        application?.let { initialize(it) }
    }

    fun emit(event: WalletConnectEvent) {
        events.tryEmit(event)
    }

    fun deletePairing(topic: String) {
        CoreClient.Pairing.disconnect(Core.Params.Disconnect(topic)) {
            AppLogger.logError(it.throwable, "Failed to delete pairing $topic")
        }
    }

    override fun events(): SharedFlow<WalletConnectEvent> = events

    override fun eventsFlow(): Flow<WalletConnectEvent> = events

    override fun pair(uri: String) {
        if (!initialized) {
            emit(WalletConnectEvent.ConnectionEstablishFail())
            return
        }
        Web3Wallet.pair(Wallet.Params.Pair(uri), onSuccess = {}) {
            emit(WalletConnectEvent.ConnectionEstablishFail())
            ErrorLogger(it)
        }
    }

    override fun connect(uri: String) = pair(uri)

    override fun getSessionProposal(pairingTopic: String?): Wallet.Model.SessionProposal? {
        if (!initialized || pairingTopic == null) return null
        return Web3Wallet.getSessionProposals().lastOrNull { it.pairingTopic == pairingTopic }
    }

    override fun approveSession(proposal: Wallet.Model.SessionProposal, onSuccess: AppToAppSuccessCallback) {
        val address = appSettingsRepository.currentWalletAddressFlow.value ?: return
        // Only the proposed chains that the app knows are approved, all for the selected wallet.
        val chains = proposal.collectChains()
            .distinct()
            .filter { NetworkConfig.findChain(SessionNamespaceUtils.parseChainId(it)) != null }
        val supported = mapOf(
            "eip155" to Wallet.Model.Namespace.Session(
                chains = chains,
                accounts = chains.map { "$it:$address" },
                methods = METHODS,
                events = EVENTS,
            )
        )
        val namespaces = try {
            Web3Wallet.generateApprovedNamespaces(proposal, supported)
        } catch (e: Exception) {
            ApproveSessionErrorHandler(this, proposal)(Wallet.Model.Error(e))
            return
        }
        Web3Wallet.approveSession(
            Wallet.Params.SessionApprove(proposal.proposerPublicKey, namespaces, proposal.relayProtocol),
            onSuccess = ApproveSessionSuccessHandler(proposal, onSuccess),
            onError = ApproveSessionErrorHandler(this, proposal),
        )
    }

    override fun rejectSession(proposal: Wallet.Model.SessionProposal, onRejected: RejectNavigateCallback) {
        Web3Wallet.rejectSession(
            Wallet.Params.SessionReject(proposal.proposerPublicKey, "User rejected the session"),
            onSuccess = RejectSessionSuccessHandler(proposal, this, onRejected),
            onError = RejectSessionErrorHandler(proposal, this, onRejected),
        )
    }

    override fun getActiveSession(pairingTopic: String): Wallet.Model.Session? =
        activeSessions().lastOrNull { it.pairingTopic == pairingTopic }

    override fun getSession(topic: String): Wallet.Model.Session? =
        if (initialized) Web3Wallet.getActiveSessionByTopic(topic) else null

    override fun getSessions(address: String): List<Wallet.Model.Session> =
        activeSessions().filter { SessionNamespaceUtils.getSessionChainReference(it).equals(address, ignoreCase = true) }

    override fun getSessionCount(): Int = activeSessions().size

    override fun sessionCount(address: String): Int = getSessions(address).size

    override fun getConnectionsCount(address: String): Int = getSessions(address).size

    override fun removeSessions(address: String) = disconnectAll(address)

    override fun disconnect(topic: String) {
        if (!initialized) return
        Web3Wallet.disconnectSession(
            Wallet.Params.SessionDisconnect(topic),
            onSuccess = { emit(WalletConnectEvent.NullEventMarker) },
            onError = WalletErrorLogger,
        )
    }

    override fun disconnectAll(address: String) {
        getSessions(address).forEach { disconnect(it.topic) }
    }

    override fun reject(id: Long) {
        if (!initialized) return
        Web3Wallet.respondAuthRequest(
            Wallet.Params.AuthRequestResponse.Error(id, USER_REJECTED_CODE, USER_REJECTED),
            onSuccess = {},
            onError = ErrorLogger,
        )
    }

    override fun rejectWithTopic(id: Long, topic: String?) {
        if (!initialized || topic == null) return
        Web3Wallet.respondSessionRequest(
            Wallet.Params.SessionRequestResponse(
                topic,
                Wallet.Model.JsonRpcResponse.JsonRpcError(id, USER_REJECTED_CODE, USER_REJECTED),
            ),
            onSuccess = SignRejectedHandler(topic),
            onError = SessionErrorLogger,
        )
    }

    override fun sendSignResponse(id: Long, topic: String?, result: String) {
        if (!initialized || topic == null) return
        Web3Wallet.respondSessionRequest(
            Wallet.Params.SessionRequestResponse(topic, Wallet.Model.JsonRpcResponse.JsonRpcResult(id, result)),
            onSuccess = SignSuccessLogger(topic),
            onError = ErrorLogger,
        )
    }

    override fun sendAuthResponse(id: Long, result: String) {
        val address = appSettingsRepository.currentWalletAddressFlow.value ?: return
        if (!initialized) return
        val chainId = appSettingsRepository.networkFlow.value.chainId
        Web3Wallet.respondAuthRequest(
            Wallet.Params.AuthRequestResponse.Result(
                id,
                Wallet.Model.Cacao.Signature("eip191", result, null),
                "did:pkh:eip155:$chainId:$address",
            ),
            onSuccess = {},
            onError = ErrorLogger,
        )
    }

    override fun reset() {
        events.resetReplayCache()
    }

    private fun activeSessions(): List<Wallet.Model.Session> =
        if (initialized) Web3Wallet.getListOfActiveSessions() else emptyList()

    override fun onSessionProposal(sessionProposal: Wallet.Model.SessionProposal, verifyContext: Wallet.Model.VerifyContext) {
        emit(WalletConnectEvent.SessionConnectRequest(sessionProposal))
    }

    override val onSessionAuthenticate: ((Wallet.Model.SessionAuthenticate, Wallet.Model.VerifyContext) -> Unit)? = null

    override fun onSessionRequest(sessionRequest: Wallet.Model.SessionRequest, verifyContext: Wallet.Model.VerifyContext) {
        emit(WalletConnectEvent.SignSendRequestEvent(sessionRequest))
    }

    override fun onAuthRequest(authRequest: Wallet.Model.AuthRequest, verifyContext: Wallet.Model.VerifyContext) {
        emit(WalletConnectEvent.AuthSignRequestEvent(authRequest))
    }

    override fun onSessionDelete(sessionDelete: Wallet.Model.SessionDelete) {
        emit(WalletConnectEvent.NullEventMarker)
    }

    override fun onSessionExtend(session: Wallet.Model.Session) = Unit

    override fun onSessionSettleResponse(settleSessionResponse: Wallet.Model.SettledSessionResponse) {
        when (settleSessionResponse) {
            is Wallet.Model.SettledSessionResponse.Result -> {
                val session = settleSessionResponse.session
                emit(WalletConnectEvent.ConnectionEstablished(session.topic, session.redirect))
                emit(WalletConnectEvent.NullEventMarker)
            }
            is Wallet.Model.SettledSessionResponse.Error ->
                emit(WalletConnectEvent.ConnectionEstablishFail())
        }
    }

    override fun onSessionUpdateResponse(sessionUpdateResponse: Wallet.Model.SessionUpdateResponse) = Unit

    override fun onProposalExpired(proposal: Wallet.Model.ExpiredProposal) = Unit

    override fun onRequestExpired(request: Wallet.Model.ExpiredRequest) = Unit

    override fun onConnectionStateChange(state: Wallet.Model.ConnectionState) {
        AppLogger.log("WC2 relay connection available: ${state.isAvailable}")
    }

    override fun onError(error: Wallet.Model.Error) = ErrorLogger(error)

    companion object {
        /** The relay's WebSocket URL with its projectId, e.g. ws://127.0.0.1:PORT?projectId=ID. */
        const val RELAY_URL_PROPERTY = "lanrerex.walletconnect.relay.url"

        private const val USER_REJECTED_CODE = 5000
        private const val USER_REJECTED = "User rejected."

        private val METHODS = listOf(
            "eth_sendTransaction",
            "eth_signTransaction",
            "eth_sign",
            "personal_sign",
            "eth_signTypedData",
            "eth_signTypedData_v4",
        )
        private val EVENTS = listOf("chainChanged", "accountsChanged")
    }
}
