/*
 * Re-exposes a Boolean state flow but passes on only true values. Collectors see nothing while the
 * state is false and receive true once it becomes true.
 */
package app.wallets.assets

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class FilteredFlow(private val source: MutableStateFlow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FilteringCollector(collector))
    }

    class FilteringCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                collector.emit(value)
            }
        }
    }
}
