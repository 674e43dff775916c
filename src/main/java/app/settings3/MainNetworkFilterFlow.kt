/*
 * Adapts a network state flow into address-network pairs, and every collect call builds a fresh
 * wrapper around the given collector.
 */
package app.settings3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import app.network.NetworkConfig

/**
 * Pairs [address] with every network emitted by [upstream].
 */
class MainNetworkFilterFlow(
    val upstream: StateFlow<NetworkConfig>,
    val address: String,
) : Flow<Pair<String, NetworkConfig>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, NetworkConfig>>) {
        // Suspends until the collecting coroutine is cancelled, because a StateFlow never
        // completes.
        upstream.collect(MainNetworkFilterCollector(collector, address))
    }
}
