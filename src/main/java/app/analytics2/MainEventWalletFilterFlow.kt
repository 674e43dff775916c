/*
 * Narrows a shared event stream to confirmed dialog results: each collect subscribes to the source
 * through a wrapping collector that forwards NavigationEvent.DialogResult.Confirmed values to
 * downstream.
 */
package app.analytics2

import app.util4.NavigationEvent
import app.util4.UiMarker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class MainEventWalletFilterFlow(
    private val source: SharedFlow<Any?>
) : Flow<UiMarker?> {

    override suspend fun collect(collector: FlowCollector<UiMarker?>) {
        source.collect(collector = MainEventWalletFilterCollector(collector = collector))
    }

    private class MainEventWalletFilterCollector(
        private val collector: FlowCollector<UiMarker?>
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // Any value that is not Confirmed, null included, is skipped without suspending.
            if (value is NavigationEvent.DialogResult.Confirmed) collector.emit(value = value)
        }
    }
}
