/*
 * Turns connectivity broadcasts into a flow of NetworkStatus for devices below API 24. Each
 * collection builds a fresh callback flow that reads the current state and sends it first. It then
 * registers a receiver for connectivity changes and unregisters it when the collector stops.
 * Consecutive duplicate statuses are dropped before reaching the collector.
 */
package app.network2

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class NetworkConnectionStateFlowLegacy(context: Context) : Flow<NetworkStatus> {

    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val flow = callbackFlow {

        // No active network info counts as disconnected.
        @Suppress("DEPRECATION")
        val connected = connectivityManager.activeNetworkInfo?.isConnected ?: false
        // Sent before registering, so a collector gets a status even if no broadcast ever arrives.
        trySend(if (connected) NetworkStatus.CONNECTED else NetworkStatus.DISCONNECTED)

        val receiver = ConnectivityChangeReceiver(this@NetworkConnectionStateFlowLegacy, this)
        @Suppress("DEPRECATION")
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(receiver, filter)

        // Without this the receiver would stay registered after collection ends.
        awaitClose { context.unregisterReceiver(receiver) }
    }

    override suspend fun collect(collector: FlowCollector<NetworkStatus>) {
        // For example, a CONNECTED that follows the initial CONNECTED is not emitted again.
        flow
            .distinctUntilChanged()
            .collect(collector)
    }
}
