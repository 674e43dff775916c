/*
 * Picks a connectivity status source by Android version and exposes it both as a raw status flow
 * and as a boolean state.
 */
package app.network2

import android.content.Context
import android.os.Build
import app.util4.CoroutineScopes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class NetworkConnectionStateFlow(context: Context) {

    /**
     * API 24 and above use the default-network callback, and older versions use the broadcast
     * receiver.
     */
    val connectionFlow: Flow<NetworkStatus> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        NetworkConnectionStateFlowNougat(context)
    } else {
        NetworkConnectionStateFlowLegacy(context)
    }

    /**
     * Shared eagerly in the app scope, so collection starts at construction and reads false until
     * the first status arrives.
     */
    val connected: StateFlow<Boolean> = ConnectedStateFlow(connectionFlow)
        .stateIn(CoroutineScopes.appScope, SharingStarted.Eagerly, false)
}
