/*
 * Wraps a shared flow so that collectors receive only OpenIntent navigation events, with every
 * other UI marker dropped.
 */
package deeplink

import app.util4.NavigationEvent
import app.util4.UiMarker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class EventFilteredFlow(
    val source: SharedFlow<Any?>,
) : Flow<UiMarker> {
    override suspend fun collect(collector: FlowCollector<UiMarker>) {
        val wrapped = EventFilteringCollector(collector)
        source.collect(wrapped)
    }

    private class EventFilteringCollector(
        private val collector: FlowCollector<UiMarker>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Every upstream value is cast to UiMarker before the check. This means a null value,
            // or a value of any other type, throws instead of being skipped.
            val marker = value as UiMarker
            if (marker is NavigationEvent.OpenIntent) {
                collector.emit(marker)
            }
        }
    }
}
