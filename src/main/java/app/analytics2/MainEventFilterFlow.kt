/*
 * Each collect opens its own subscription to the shared source through a private wrapping
 * collector and, since a SharedFlow never completes, keeps running until the caller's coroutine is
 * cancelled.
 */
package app.analytics2

import app.util4.TapEvent
import app.util4.UiMarker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * Passes through only TapEvent values from the shared source, dropping every other event,
 * including null.
 */
class MainEventFilterFlow(
    private val source: SharedFlow<Any?>
) : Flow<UiMarker?> {

    override suspend fun collect(collector: FlowCollector<UiMarker?>) {
        source.collect(collector = MainEventFilterCollector(collector = collector))
    }

    private class MainEventFilterCollector(
        private val collector: FlowCollector<UiMarker?>
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // A dropped value returns without suspending; only a TapEvent waits on the downstream
            // collector.
            if (value is TapEvent) collector.emit(value = value)
        }
    }
}
