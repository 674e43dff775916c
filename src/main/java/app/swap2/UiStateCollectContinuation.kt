/*
 * Collects the shared UI state and, for every value, emits Unit into the controller's inputFlow,
 * so each state change acts as an input signal.
 */
package app.swap2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class UiStateCollectContinuation(
    private val uiState: MutableStateFlow<Any?>,
    private val host: SwapController
) {
    /**
     * Collecting a StateFlow never completes, hence the Nothing return type.
     */
    suspend operator fun invoke(): Nothing {
        uiState.collect(UiStateForwarder(host))
    }

    class UiStateForwarder<T>(
        private val host: SwapController
    ) : FlowCollector<T> {
        /**
         * The value is discarded, and only the signal matters.
         */
        override suspend fun emit(value: T) {
            host.inputFlow.emit(Unit)
        }
    }
}
