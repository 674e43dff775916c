/*
 * Forwards every update of the view model's colours into the caller's collector as a CoverState
 * for the given address. Because the colours are a state flow, emitAll suspends until collection
 * is cancelled.
 */
package receive

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.receive.ui.CoverState

class CoverStateTransform(
    private val viewModel: ShareViewModel
) {
    suspend operator fun invoke(flow: FlowCollector<CoverState>, value: String) {
        flow.emitAll(CoverStateFlow(viewModel.colors, value))
    }
}
