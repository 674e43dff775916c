/*
 * Suspend function object that, when invoked, emits one null value into the given collector.
 */
package app.send.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits `null` into the collector.
 */
internal class NullEmitter : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(null)
    }
}
