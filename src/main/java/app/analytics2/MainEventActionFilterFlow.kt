/*
 * Filters a shared event stream down to LedgerMainDispatch values, re-emitted as UiMarker?;
 * because a SharedFlow never completes, collecting runs until the caller is cancelled.
 */
package app.analytics2

import app.util4.UiMarker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import ledger.LedgerMainDispatch

class MainEventActionFilterFlow(
    private val source: SharedFlow<Any?>
) : Flow<UiMarker?> {

    override suspend fun collect(collector: FlowCollector<UiMarker?>) {
        source.collect(collector = MainEventActionFilterCollector(collector = collector))
    }

    private class MainEventActionFilterCollector(
        private val collector: FlowCollector<UiMarker?>
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // The smart cast lets LedgerMainDispatch reach the UiMarker? collector; nulls and
            // other types are dropped.
            if (value is LedgerMainDispatch) collector.emit(value = value)
        }
    }
}
