/*
 * Turns each state value into a Triple of the fixed requestId and label with that value as a
 * ChartPeriod?. A StateFlow emits its current value first, skips repeats equal to the last one and
 * never completes, so collection runs until cancelled.
 */
package app.analytics2

import crypto.signature.ChartPeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class PollingResultMapFlow(
    private val source: StateFlow<Any?>,
    private val requestId: Int?,
    private val label: String?
) : Flow<Triple<Int?, String?, ChartPeriod?>> {

    override suspend fun collect(collector: FlowCollector<Triple<Int?, String?, ChartPeriod?>>) {
        source.collect(
            collector = PollingResultMapCollector(
                collector = collector,
                requestId = requestId,
                label = label
            )
        )
    }

    private class PollingResultMapCollector(
        private val collector: FlowCollector<Triple<Int?, String?, ChartPeriod?>>,
        private val requestId: Int?,
        private val label: String?
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // The cast turns null into a null period; a non-null value of another type throws
            // ClassCastException, ending the collection.
            val result = Triple(
                requestId,
                label,
                value as ChartPeriod?
            )
            collector.emit(value = result)
        }
    }
}
