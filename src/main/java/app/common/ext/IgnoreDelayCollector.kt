/*
 * Collects a flow but passes only the first value of each 200 ms window to action and drops the
 * values that arrive inside that window.
 */
package app.common.ext

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The flag lives in a Ref.BooleanRef, so every collector given the same ref shares one window.
 */
class IgnoreDelayCollector<T>(
    private val emitted: Ref.BooleanRef,
    private val action: (T) -> Unit,
    private val scope: CoroutineScope
) : FlowCollector<T> {
    private val delayMillis = 200L
    override suspend fun emit(value: T) {
        if (!emitted.element) {
            emitted.element = true
            action.invoke(value)
            // The reset runs in scope rather than in the collector, so emit returns at once and is
            // not held up by the delay.
            scope.launch {
                delay(delayMillis)
                emitted.element = false
            }
        }
    }
}
