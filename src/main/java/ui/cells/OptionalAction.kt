/*
 * Wraps a nullable action so that invoking it does nothing when the action is null.
 */
package ui.cells

internal class OptionalAction(private val action: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        action?.invoke()
    }
}
