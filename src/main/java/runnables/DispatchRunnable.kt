/*
 * Runs one of three deferred actions chosen by type: removing an order record from OrderCache,
 * rebuilding a text layer's rolling text, or advancing a confirmation countdown.
 */
package runnables

import app.animation.TextLayerView
import app.confirm.CommonConfirmViewModel
import app.orders.OrderRecord

/**
 * Runnable that performs one of several small deferred actions, selected by [type].
 */
class DispatchRunnable(
    val type: Int,
    val target: Any
) : Runnable {
    override fun run() {
        when (type) {
            0 -> OrderCache.items.remove(target as OrderRecord)
            1 -> TextLayerView.buildRollingText(target as TextLayerView)
            else -> {
                val viewModel = target as CommonConfirmViewModel
                // The count is lowered before startCountdown runs, so that call already sees the
                // new value; for example, 5 becomes 4.
                viewModel.countdownSeconds--
                viewModel.startCountdown()
            }
        }
    }
}
