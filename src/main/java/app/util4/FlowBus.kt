/*
 * A process-wide bus for UiMarker events. The flow keeps no replay, so events emitted while nobody
 * collects are lost. dispatchInScope lets non-suspending callers post through flowBusScope.
 */
package app.util4

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object FlowBus {
    private val events = MutableSharedFlow<UiMarker>()
    val eventFlow: SharedFlow<UiMarker> = events.asSharedFlow()

    suspend fun emit(event: UiMarker) {
        events.emit(event)
    }

    fun dispatchInScope(event: UiMarker) {
        CoroutineScopes.flowBusScope.launch { emit(event) }
    }
}
