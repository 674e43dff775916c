/*
 * Turns each incoming value into the view model's gas-fee stream and emits everything from it. The
 * Long value itself is ignored, and each fee collected is pushed into the view model.
 */
package app.confirmations

import io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ApproveConfirmFlatMapLatest(
  private val viewModel: ApproveConfirmViewModel
) {

  suspend fun invoke(collector: FlowCollector<Unit?>, value: Long?) {
    collector.emitAll(ApproveConfirmGasFeeFlow(viewModel.gasFeeFlow, viewModel))
  }
  
}
