/*
 * Dispatches a deferred action on an untyped target by action code, and the target must match the
 * type that the chosen branch casts to.
 */
package app.callbacks

import indicator.FadingIndicator
import screens.ScreenController

class DelayedActionRunnable(
    val action: Int,
    val target: Any
) : Runnable {
    override fun run() {
        when (action) {
            0 -> (target as TooltipHandler).show(false)
            1 -> {
                target as ScreenController
                // This callback always fails
                throw NullPointerException()
            }
            else -> {
                val indicator = target as FadingIndicator
                val handler = indicator.handler
                // Dropping every queued callback first leaves a single pending hide, so the
                // indicator fades 1200 ms after the latest trigger rather than the first.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(LifecycleActionRunnable(3, indicator), 1200L)
            }
        }
    }
}
