/*
 * Adapts an untyped source flow into ChartPickerState values that all carry one fixed interval.
 * Each collect subscribes to the source afresh and wraps every element, unchecked-cast to a list
 * of intervals, together with that interval.
 */
package portfolio.ui

import app.chart.picker.ChartPickerState
import io.lanrerex.android.data.entities.ChartInterval
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChartIntervalFlow(
    private val source: Flow<*>,
    private val interval: ChartInterval,
) : Flow<ChartPickerState> {

    override suspend fun collect(collector: FlowCollector<ChartPickerState>) {
        source.collect(ChartIntervalCollector(collector, interval))
    }

    /**
     * Stores no state of its own beyond the downstream collector and the interval; a new one is
     * built for each collect.
     */
    private class ChartIntervalCollector(
        private val collector: FlowCollector<ChartPickerState>,
        private val interval: ChartInterval,
    ) : FlowCollector<Any?> {

        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: Any?) {
            // A null or non-list element makes this cast throw; list contents are not checked.
            collector.emit(ChartPickerState(interval, value as List<ChartInterval>))
        }
    }
}
