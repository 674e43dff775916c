/*
 * Posts DeferredViewAction kind 0 to the view, then calls onFinished at once, before that action
 * runs.
 */
package peltedor.view.listeners

import com.fentavio.peltedor.PeltedorView

internal class ScrollToStartThenCallback(
    private val view: PeltedorView,
    private val onFinished: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        view.post(DeferredViewAction(0, view))
        onFinished?.invoke()
    }
}
