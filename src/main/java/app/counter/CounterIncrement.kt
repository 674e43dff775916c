/*
 * Each call adds one to the shared IntRef, so every holder of that ref sees the new count.
 */
package app.counter

import kotlin.jvm.internal.Ref

class CounterIncrement(val counter: Ref.IntRef) : Function0<Unit> {
    override fun invoke() {
        counter.element++
    }
}
