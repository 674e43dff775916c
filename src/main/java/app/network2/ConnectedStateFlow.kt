/*
 * Maps each NetworkStatus from the upstream flow to a boolean, where only CONNECTED becomes true.
 * Each collect wraps the downstream collector, so every status is forwarded as it arrives.
 */
package app.network2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectedStateFlow(private val upstream: Flow<NetworkStatus>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ConnectedStateCollector(collector))
    }

    class ConnectedStateCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<NetworkStatus> {
        override suspend fun emit(value: NetworkStatus) {
            // DISCONNECTED and any other status become false.
            downstream.emit(value == NetworkStatus.CONNECTED)
        }
    }
}
