package derivation

import com.walletconnect.web3.wallet.client.Wallet

sealed class WalletConnectEvent(open val topic: String) {
    /**
     * Marker topic "=(" stands for an event without a real topic.
     */
    object NullTopicEvent : WalletConnectEvent("=(")

    /**
     * The topic is taken from field a of the session proposal.
     */
    data class Wc2SessionConnectRequest(val sessionProposal: Wallet.Model.SessionProposal) :
        WalletConnectEvent(sessionProposal.pairingTopic)

    data class Wc2SignSendRequest(val signSendRequest: Wallet.Model.SessionRequest) :
        WalletConnectEvent(signSendRequest.a)

    /**
     * Unlike the other requests, the topic comes from field b.
     */
    data class Wc2AuthSignRequest(val signAuthRequest: Wallet.Model.AuthRequest) :
        WalletConnectEvent(signAuthRequest.b)

    data class Wc2ApproveConnectionError(override val topic: String) : WalletConnectEvent(topic)
    data class Wc2ConnectionEstablished(override val topic: String, val redirectUrl: String?) :
        WalletConnectEvent(topic)

    /**
     * Default topic "=(" lets failures be raised without a known topic.
     */
    data class Wc2ConnectionEstablishFail(override val topic: String = "=(") :
        WalletConnectEvent(topic)

    /**
     * Shares the "=(" topic with NullTopicEvent, so the topic alone cannot tell them apart.
     */
    object NullEventMarker : WalletConnectEvent("=(")
}
