package app.tasks2

import app.orders.ActionHost

/*
 * kind 0 hands the state to the callback; any other kind enqueues the runnable and drains the queue.
 */
class ActionRunnable(
    private val kind: Int,
    private val target: Any,
    private val action: Any,
) : Runnable {
    override fun run() {
        // Kind 0 passes the state to the callback; every other value takes the queue path, so
        // unknown kinds never fail silently here.
        when (kind) {
            0 -> (action as ActionHost.ActionCallback).onAction(target as SwapScreenUiState)
            else -> {
                val queue = target as androidx.lifecycle.o_2
                val runnable = action as Runnable
                // A rejected offer throws rather than dropping the runnable; the queue is drained
                // only after a successful insert.
                if (!queue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.b()
            }
        }
    }
}
