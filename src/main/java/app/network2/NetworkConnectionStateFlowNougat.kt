/*
 * Builds a NetworkStatus flow from the default-network callback on API 24 and above. Each
 * collection sends an initial status taken from the active network's capabilities. It then
 * registers a NetworkStateCallback that feeds the same channel and unregisters it when collection
 * ends. Repeated identical statuses are filtered out.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.annotation.RequiresApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

@RequiresApi(Build.VERSION_CODES.N)
class NetworkConnectionStateFlowNougat(context: Context) : Flow<NetworkStatus> {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val flow = callbackFlow {
        // Null capabilities, for example with no active network, map to DISCONNECTED, and any
        // non-null result maps to CONNECTED.
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        trySend(if (activeNetwork != null) NetworkStatus.CONNECTED else NetworkStatus.DISCONNECTED)

        val callback = NetworkStateCallback(this)
        connectivityManager.registerDefaultNetworkCallback(callback)

        // Keeps the callback registered only while the flow is being collected.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }

    override suspend fun collect(collector: FlowCollector<NetworkStatus>) {
        flow
            .distinctUntilChanged()
            .collect(collector)
    }
}
