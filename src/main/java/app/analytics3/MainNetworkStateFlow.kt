/*
 * Maps a nullable network config stream onto toolbar states that have no wallet information. Each
 * upstream value produces exactly one ToolbarState, and the flow completes only when its upstream
 * does.
 */
package app.analytics3

import android.app.Application
import app.network.NetworkConfig
import io.lanrerex.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MainNetworkStateFlow(
    private val upstream: Flow<NetworkConfig?>,
    private val application: Application,
) : Flow<ToolbarState> {
    override suspend fun collect(collector: FlowCollector<ToolbarState>) {
        // Null means "all networks": the name falls back to R.string.title_all_networks and the
        // icon to ic_all_networks_40, while shortAddress and cover always stay null.
        upstream.collect { networkConfig ->
            collector.emit(
                ToolbarState(
                    networkName = networkConfig?.name ?: application.getString(R.string.title_all_networks),
                    networkIconRes = networkConfig?.iconRes ?: R.drawable.ic_all_networks_40,
                    shortAddress = null,
                    cover = null
                )
            )
        }
    }
}
