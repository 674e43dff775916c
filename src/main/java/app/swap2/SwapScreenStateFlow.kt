/*
 * Turns a stream of Unit ticks into screen states. Each tick carries no data; it only makes the
 * collector ask the controller for a fresh SwapScreenUiState and emit it.
 */
package app.swap2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwapScreenStateFlow(
    private val source: Flow<Unit>,
    private val controller: SwapController,
) : Flow<SwapScreenUiState> {

    override suspend fun collect(collector: FlowCollector<SwapScreenUiState>) {
        // Collection is cold: each collector subscribes to the source again, through its own
        // wrapper.
        source.collect(SwapScreenStateCollector(collector, controller))
    }

    // Rebuilds the screen state from the controller on every upstream tick
    class SwapScreenStateCollector(
        private val collector: FlowCollector<SwapScreenUiState>,
        private val controller: SwapController,
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // The state is built when the tick arrives, so it reflects the controller at that
            // moment.
            val uiState = controller.buildUiState()
            collector.emit(uiState)
        }
    }
}
