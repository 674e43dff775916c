/*
 * Adapts a network state flow into a flow of address-network pairs, handing each collection to a
 * new per-collector wrapper.
 */
package app.settings3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import app.network.NetworkConfig

/**
 * Pairs [address] with every network emitted by [upstream].
 */
class AddressFilterFlow(
    val upstream: StateFlow<NetworkConfig>,
    val address: String,
) : Flow<Pair<String, NetworkConfig>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, NetworkConfig>>) {
        // Never returns normally, since collecting a StateFlow only ends by cancellation.
        upstream.collect(AddressFilterCollector(collector, address))
    }
}
