package event

import app.network.NetworkConfig

/**
 * Outcome of one refresh of the wallet's balances on the home screen.
 */
sealed class WalletDataRefreshingEvent {
    /** A refresh is running. */
    object Loading : WalletDataRefreshingEvent()

    /** The refresh failed. */
    object Error : WalletDataRefreshingEvent()

    /** Every network answered. */
    object Success : WalletDataRefreshingEvent()

    /** The device is offline, so nothing was refreshed. */
    object NoNetwork : WalletDataRefreshingEvent()

    /** These networks failed to answer; the others were refreshed. */
    class NetworksError(val networks: List<NetworkConfig>) : WalletDataRefreshingEvent()
}
