/*
 * Publishes the token's starting balance, then recalculates the amount each time the division mode
 * or the entered amount changes. Every value that AmountConversionFlow returns goes to the
 * collector.
 */
package app.send.flow

import io.lanrerex.android.presentation.ui.send.main.SendViewModel
import app.send.Asset
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import java.math.BigDecimal

/**
 * Третий flatMapLatest: баланс токена и пересчёт суммы
 */
class BalanceDebounceFlow(private val viewModel: SendViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, tokenStateDefault: Asset) {
        // A missing balance is published as zero, so the balance flow never receives null.
        viewModel.balanceFlow.emit(tokenStateDefault.balance ?: BigDecimal.ZERO)

        // флоу обновления суммы:
        val convertToUsd = AmountConversionFlow(viewModel, tokenStateDefault)
        // combine waits until both flows have emitted once. The 250 ms debounce delays only amount
        // changes; toggling division recalculates at once.
        val flow =
            combine(
                viewModel.useDivisionFlow,
                viewModel.amountFlow.debounce(250)
            ) { useDivision, amount ->
                convertToUsd(useDivision, amount) // debounce только для блока расчёта
            }
        // Suspends for as long as the combined flow runs.
        collector.emitAll(flow)
    }
}
