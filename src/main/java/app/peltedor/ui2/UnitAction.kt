/*
 * A further singleton callback with no arguments and an empty body, so invoking it has no effect.
 */
package app.peltedor.ui2

internal object UnitAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
