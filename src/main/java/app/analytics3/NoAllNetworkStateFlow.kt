package app.analytics3

import app.network.EthereumNetwork
import app.network.NetworkConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unlike MainNetworkStateFlow, a null network falls back to EthereumNetwork instead of an
 * all-networks entry.
 */
class NoAllNetworkStateFlow(
    private val upstream: Flow<NetworkConfig?>,
) : Flow<WalletToolbarState> {
    override suspend fun collect(collector: FlowCollector<WalletToolbarState>) {
        upstream.collect { networkConfig ->
            collector.emit(
                WalletToolbarState(
                    title = networkConfig?.name ?: EthereumNetwork.name,
                    networkIconRes = networkConfig?.iconRes ?: EthereumNetwork.iconRes,
                    walletAddress = null,
                    walletCover = null
                )
            )
        }
    }
}
