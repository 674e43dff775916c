/*
 * Wraps a downstream collector so every network it receives is passed on, paired with the fixed
 * address.
 */
package app.settings3

import kotlinx.coroutines.flow.FlowCollector
import app.network.NetworkConfig

class AddressFilterCollector(
    val collector: FlowCollector<Pair<String, NetworkConfig>>,
    val address: String,
) : FlowCollector<NetworkConfig> {
    override suspend fun emit(value: NetworkConfig) {
        collector.emit(Pair(address, value))
    }
}
