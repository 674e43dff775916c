/*
 * Forwards each string from the wrapped flow except empty ones, collecting the source through a
 * filtering collector.
 */
package app.swap2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyStringFlow(
    private val source: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            NonEmptyStringCollector(collector)
        )
    }

    private class NonEmptyStringCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            // A blank value such as " " is not empty, so it still goes through.
            if (value.isNotEmpty()) {
                collector.emit(value)
            }
        }
    }
}
