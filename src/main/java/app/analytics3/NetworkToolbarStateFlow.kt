package app.analytics3

import app.network.NetworkConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Maps each network config to a toolbar state without wallet data; the upstream is non-null, so no
 * fallback is needed.
 */
class NetworkToolbarStateFlow(
    private val upstream: StateFlow<NetworkConfig>
) : Flow<WalletToolbarState> {
    override suspend fun collect(collector: FlowCollector<WalletToolbarState>) {
        upstream.collect { networkConfig ->
            collector.emit(
                WalletToolbarState(
                    title = networkConfig.name,
                    networkIconRes = networkConfig.iconRes,
                    walletAddress = null,
                    walletCover = null
                )
            )
        }
    }
}
