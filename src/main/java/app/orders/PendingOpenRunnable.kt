package app.orders

import runnables.OrderController
import runnables.Tracker
import tasks.OrderTask

/**
 * Runnable shared by two callbacks, chosen by [kind]. Kind 0 retries opening the controller
 * while it is still in PENDING_OPEN; any other kind hands the target to [Tracker] and then
 * fails with a NullPointerException.
 */
class PendingOpenRunnable(val kind: Int, val target: OrderTask): Runnable {

    override fun run() { when (kind) {
        // The cast throws ClassCastException when the target does not implement
        // OrderController.Callback.
        0 -> (this.target as OrderController.Callback).let {
            // Refresh happens only while still PENDING_OPEN, so a late run after opening or
            // closing does nothing.
            if (it.controller.state == OrderController.State.PENDING_OPEN) {
                it.controller.refresh(fromUser = false)
            }
        }
        else -> {
            Tracker.track(this.target)
            // Tracking runs before the throw, so the target is recorded even though run never
            // returns normally.
            throw NullPointerException()
        }
    } }
}
