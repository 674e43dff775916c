/*
 * Wraps a downstream collector so each received network is forwarded, paired with the fixed wallet
 * address.
 */
package app.settings3

import kotlinx.coroutines.flow.FlowCollector
import app.network.NetworkConfig

class MainNetworkFilterCollector(
    val collector: FlowCollector<Pair<String, NetworkConfig>>,
    val address: String,
) : FlowCollector<NetworkConfig> {
    override suspend fun emit(value: NetworkConfig) {
        collector.emit(Pair(address, value))
    }
}
