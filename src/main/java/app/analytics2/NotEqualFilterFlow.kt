/*
 * Passes on integers from the source, dropping a value only when it equals the id currently
 * returned by the view model's provider callback. The callback is read and called again for each
 * value, so a changed callback applies from the next value on. A null callback or a null result
 * lets every value through.
 */
package app.analytics2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotEqualFilterFlow(
    private val source : Flow<Int>,
    private val filterSource : MainActivityViewModel
) : Flow<Int> {
    override suspend fun collect(
        collector : FlowCollector<Int>
    ) {
        source.collect(
            NotEqualFilterCollector(
                collector,
                filterSource
            )
        )
    }


    class NotEqualFilterCollector(
        private val collector : FlowCollector<Int>,
        private val filterSource : MainActivityViewModel
    ) : FlowCollector<Int> {
        override suspend fun emit(
            value : Int
        ) {
            // Drops only values equal to the current callback result
            val callback = filterSource.currentGraphIdProvider
            // For example, if the callback returns 3, an incoming 3 emits nothing while 4 is
            // forwarded.
            val ctx = callback?.invoke()
            when {
                callback == null -> collector.emit(
                    value
                )

                ctx == null -> collector.emit(
                    value
                )

                ctx != value -> collector.emit(
                    value
                )
            }
        }
    }
}
