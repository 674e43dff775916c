/*
 * Adapts a stream of nullable gas fees into a stream of Unit signals. Each fee, including null, is
 * first handed to the view model's updateGasFee, and only then is Unit emitted downstream.
 */
package app.confirmations

import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApproveConfirmGasFeeFlow(
  private val source: Flow<GasFee?>,
  private val viewModel: ApproveConfirmViewModel,
) : Flow<Unit> {

  override suspend fun collect(collector: FlowCollector<Unit>) {
    source.collect(GasFeeCollector(collector, viewModel))
  }

  class GasFeeCollector(
    private val collector: FlowCollector<Unit>,
    private val viewModel: ApproveConfirmViewModel,
  ) : FlowCollector<GasFee?> {

    override suspend fun emit(value: GasFee?) {
      // Because the update comes first, a downstream collector reacting to Unit runs after
      // updateGasFee has already received the new fee.
      viewModel.updateGasFee(value)
      collector.emit(Unit)
    }

  }

}
