/*
 * Wraps a shared marker stream so collectors receive only NavigationEvent.Back values. Each
 * collect call subscribes to the source again through a filtering collector. Because a SharedFlow
 * never completes, collect suspends until it is cancelled.
 */
package app.analytics2

import app.util4.NavigationEvent
import app.util4.UiMarker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class ErrorEventFlow(
    private val source : SharedFlow<UiMarker>
) : Flow<UiMarker> {
    override suspend fun collect(
        collector : FlowCollector<UiMarker>
    ) {
        source.collect(
            ErrorEventCollector(
                collector
            )
        )
    }


    class ErrorEventCollector(
        private val collector : FlowCollector<UiMarker>
    ) : FlowCollector<UiMarker> {
        override suspend fun emit(
            value : UiMarker
        ) {
            // Any other marker is dropped without emitting anything.
            if (value is NavigationEvent.Back) {
                collector.emit(
                    value
                )
            }
        }
    }
}
