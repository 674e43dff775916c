/*
 * Suspend function object that, when invoked, emits one false value into the given collector.
 */
package app.send.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits `false` into the collector.
 */
internal class FalseEmitter : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(false)
    }
}
