/*
 * Maps a nullable network config stream onto toolbar states without wallet data. It never shows an
 * all-networks entry.
 */
package app.analytics3

import app.network.EthereumNetwork
import app.network.NetworkConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoAllNetworkStateFlow(
    private val upstream: Flow<NetworkConfig?>,
) : Flow<ToolbarState> {
    override suspend fun collect(collector: FlowCollector<ToolbarState>) {
        // A null config falls back to EthereumNetwork.instance's name and icon, not to the
        // all-networks title and icon.
        upstream.collect { networkConfig ->
            collector.emit(
                ToolbarState(
                    networkName = networkConfig?.name ?: EthereumNetwork.instance.name,
                    networkIconRes = networkConfig?.iconRes ?: EthereumNetwork.instance.iconRes,
                    shortAddress = null,
                    cover = null
                )
            )
        }
    }
}
