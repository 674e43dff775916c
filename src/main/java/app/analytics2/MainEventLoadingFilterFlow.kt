package app.analytics2

import app.util4.NavigationEvent
import app.util4.UiMarker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * Forwards only NavigationEvent.ReadonlyWalletInfo values from the shared source; nulls and other events are
 * dropped.
 */
class MainEventLoadingFilterFlow(
    private val source: SharedFlow<Any?>
) : Flow<UiMarker?> {

    override suspend fun collect(collector: FlowCollector<UiMarker?>) {
        source.collect(collector = MainEventLoadingFilterCollector(collector = collector))
    }

    private class MainEventLoadingFilterCollector(
        private val collector: FlowCollector<UiMarker?>
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // Each one is forwarded on its own, so repeated taps each reach the
            // collector.
            if (value is NavigationEvent.ReadonlyWalletInfo) collector.emit(value = value)
        }
    }
}
