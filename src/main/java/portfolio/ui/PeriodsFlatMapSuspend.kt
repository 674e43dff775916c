/*
 * Turns one chosen interval into a stream of picker states that follows the view model's
 * chartIntervals LiveData, passing every update downstream.
 */
package portfolio.ui

import androidx.lifecycle.asFlow
import app.chart.picker.ChartPickerState
import io.lanrerex.android.data.entities.ChartInterval
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * A flow transform step (transformLatest): each interval is paired with chartIntervals updates.
 */
internal class PeriodsFlatMapSuspend(
    private val viewModel: PortfolioViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<ChartPickerState>,
        value: ChartInterval,
    ) {
        // The LiveData-backed flow never completes on its own, so this suspends until cancelled,
        // as when transformLatest receives a newer interval.
        collector.emitAll(
            ChartIntervalFlow(viewModel.chartIntervals.asFlow(), value)
        )
    }
}
