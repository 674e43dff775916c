package app.network2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope

/** Sends the connection state into [scope] on each connectivity broadcast (before Android N). */
class ConnectivityChangeReceiver(
    private val source: NetworkConnectionStateFlowLegacy,
    private val scope: ProducerScope<NetworkStatus>,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val connected = source.connectivityManager.activeNetworkInfo?.isConnected ?: false
        scope.trySend(if (connected) NetworkStatus.CONNECTED else NetworkStatus.DISCONNECTED)
    }
}
