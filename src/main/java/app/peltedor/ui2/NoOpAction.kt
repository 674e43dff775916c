/*
 * A shared singleton callback with no arguments whose body does nothing.
 */
package app.peltedor.ui2

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
