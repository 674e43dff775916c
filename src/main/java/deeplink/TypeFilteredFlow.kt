/*
 * Wraps a shared flow so that collectors receive only SelectTab navigation events. The output type
 * stays Any?.
 */
package deeplink

import app.util4.NavigationEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class TypeFilteredFlow(
    val source: SharedFlow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val wrapped = TypeFilteringCollector(collector)
        source.collect(wrapped)
    }

    private class TypeFilteringCollector(
        private val collector: FlowCollector<Any?>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Here a type check is used without a cast, so a null value or any other value is
            // dropped quietly.
            if (value is NavigationEvent.SelectTab) {
                collector.emit(value)
            }
        }
    }
}
