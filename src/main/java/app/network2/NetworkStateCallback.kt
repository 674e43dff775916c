/*
 * Forwards default-network callback events into a producer channel. Any capabilities change is
 * reported as CONNECTED, and loss as DISCONNECTED.
 */
package app.network2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.ProducerScope

class NetworkStateCallback(private val scope: ProducerScope<NetworkStatus>) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        val state = NetworkStatus.CONNECTED
        // trySend never suspends the callback thread, and a status sent to a closed channel is
        // dropped.
        scope.trySend(state)
    }

    override fun onLost(network: Network) {
        val state = NetworkStatus.DISCONNECTED
        scope.trySend(state)
    }
}
