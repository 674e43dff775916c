/*
 * Adapts an Int flow into a Boolean flow: each collection wraps the downstream collector so every
 * incoming count is forwarded as one Boolean.
 */
package app.history.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits true whenever the source count is zero.
internal class BooleanMapFlow(
    private val source: Flow<Int>
) : Flow<Boolean> {
    class BooleanMapCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<Int> {
        override suspend fun emit(
            value: Int
        ) {
            // Only a count of exactly 0 gives true; any other value, negatives included, gives
            // false.
            collector.emit(value == 0)
        }
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        this.source.collect(BooleanMapCollector(collector))
    }
}
