package derivation

import com.walletconnect.web3.wallet.client.Wallet

sealed class WalletConnectEvent(open val topic: String) {
    /**
     * Marker topic "=(" stands for an event without a real topic.
     */
    object NullTopicEvent : WalletConnectEvent("=(")

    /**
     * The topic is the pairing topic of the session proposal.
     */
    data class SessionConnectRequest(val sessionProposal: Wallet.Model.SessionProposal) :
        WalletConnectEvent(sessionProposal.pairingTopic)

    data class SignSendRequestEvent(val signSendRequest: Wallet.Model.SessionRequest) :
        WalletConnectEvent(signSendRequest.topic)

    /**
     * Unlike the other requests, the topic is the pairing topic of the auth request.
     */
    data class AuthSignRequestEvent(val signAuthRequest: Wallet.Model.AuthRequest) :
        WalletConnectEvent(signAuthRequest.pairingTopic)

    data class ApproveConnectionError(override val topic: String) : WalletConnectEvent(topic)
    data class ConnectionEstablished(override val topic: String, val redirectUrl: String?) :
        WalletConnectEvent(topic)

    /**
     * Default topic "=(" lets failures be raised without a known topic.
     */
    data class ConnectionEstablishFail(override val topic: String = "=(") :
        WalletConnectEvent(topic)

    /**
     * Shares the "=(" topic with NullTopicEvent, so the topic alone cannot tell them apart.
     */
    object NullEventMarker : WalletConnectEvent("=(")
}
