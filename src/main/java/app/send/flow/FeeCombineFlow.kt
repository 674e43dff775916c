/*
 * Pairs each receiver state with the latest gas fee for the selected network, and passes every
 * pair to a fresh ReceiverStateMapper bound to the given amount.
 */
package app.send.flow

import io.lanrerex.android.presentation.ui.send.main.SendViewModel
import app.gas.GasScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import java.math.BigDecimal

/**
 * Четвёртый flatMapLatest: combine получателя и комиссии
 */
class FeeCombineFlow(private val viewModel: SendViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, amount: BigDecimal?) {
        // The network is read once per invocation, so a later network change needs a new
        // invocation.
        val n = viewModel.wallet.selectedNetwork()
        // The mapper returns Unit, so the collector receives Unit for each pair.
        collector.emitAll(
            combine(
                viewModel.stateFlow,
                viewModel.pridaVo.observeGasFee(GasScope.SEND, n)
            ) { state, fee ->
                ReceiverStateMapper(viewModel, amount)(state, fee)
            }
        )
    }
}
