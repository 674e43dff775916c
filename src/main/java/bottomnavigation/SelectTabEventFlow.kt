/*
 * Wraps the shared event bus as a Flow that passes on only NavigationEvent.SelectTab values and
 * drops everything else. Each collect subscribes to the upstream again, and because the upstream
 * is a SharedFlow, collection never completes on its own.
 */
package bottomnavigation

import app.util4.NavigationEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class SelectTabEventFlow(upstream: SharedFlow<*>) : Flow<Any?> {
    private val upstream: Flow<*> = upstream

    private class FilteringCollector<T>(private val downstream: FlowCollector<Any?>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            if (value is NavigationEvent.SelectTab) downstream.emit(value)
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilteringCollector<Any?>(collector))
    }
}
