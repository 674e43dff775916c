/*
 * Narrows a shared map of per-network gas fees to the entry for one network, emitting null when
 * that network has no entry and re-emitting on each value the state flow delivers.
 */
package app.gas.storage

import app.network.NetworkConfig
import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class SelectedGasFlow(
    private val upstream: MutableStateFlow<Map<NetworkConfig, GasFee?>>,
    private val network: NetworkConfig,
) : Flow<GasFee?> {
    override suspend fun collect(collector: FlowCollector<GasFee?>) {
        upstream.collect {
            collector.emit(it[network])
        }
    }
}
