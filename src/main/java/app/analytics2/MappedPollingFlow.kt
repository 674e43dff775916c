/*
 * Wraps a string flow so that each value is emitted paired with the request's chainId, or with
 * null when no request is given; collection is cold and sequential.
 */
package app.analytics2

import app.network.NetworkConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class MappedPollingFlow(val upstream: Flow<String>, val request: NetworkConfig?) :
    Flow<Pair<Int?, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<Int?, String>>) {
        upstream.collect { value ->
            collector.emit(Pair(request?.chainId, value))
        }
    }
}
