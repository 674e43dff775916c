/*
 * Turns a non-null network StateFlow into toolbar states that carry only the network's name and
 * icon.
 */
package app.analytics3

import app.network.NetworkConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class NetworkToolbarStateFlow(
    private val upstream: StateFlow<NetworkConfig>
) : Flow<ToolbarState> {
    /**
     * Because upstream never holds null, no fallback is needed. A StateFlow never completes, so
     * this collection runs until the collector's scope is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<ToolbarState>) {
        upstream.collect { networkConfig ->
            collector.emit(
                ToolbarState(
                    networkName = networkConfig.name,
                    networkIconRes = networkConfig.iconRes,
                    shortAddress = null,
                    cover = null
                )
            )
        }
    }
}
