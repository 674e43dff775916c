package app.analytics2

import app.util4.NavigationEvent
import app.util4.UiMarker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * Forwards only the restricted-wallet info events from the shared stream; every other marker is dropped,
 * and each collect call subscribes to the source anew.
 */
class FilteredEventFlow(
    private val source : SharedFlow<UiMarker>
) : Flow<UiMarker> {
    override suspend fun collect(
        collector : FlowCollector<UiMarker>
    ) {
        source.collect(
            FilteredEventCollector(
                collector
            )
        )
    }


    class FilteredEventCollector(
        private val collector : FlowCollector<UiMarker>
    ) : FlowCollector<UiMarker> {
        override suspend fun emit(
            value : UiMarker
        ) {
            // The type check is the whole filter, so adding another event type here widens what
            // downstream collectors see.
            if (value is NavigationEvent.RestrictedWalletInfo) {
                collector.emit(
                    value
                )
            }
        }
    }
}
