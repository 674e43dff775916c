/*
 * Dispatches a deferred action on an untyped target by code: it can hide a tooltip, pause and then
 * stop the process lifecycle, or fade out an indicator. The fallback branch handles the code 3
 * that DelayedActionRunnable posts.
 */
package app.callbacks

import androidx.lifecycle.ProcessLifecycleOwner
import indicator.FadingIndicator
import indicator.IndicatorAction
import screens.ScreenController

class LifecycleActionRunnable(
    val actionCode: Int,
    val trigger: Any
) : Runnable {
    override fun run() {
        when (actionCode) {
            0 -> (trigger as TooltipHandler).hide()

            1 -> {
                val owner = trigger as ProcessLifecycleOwner
                // Pause is dispatched before stop, so observers receive the events in lifecycle
                // order.
                owner.dispatchPauseIfNeeded()
                owner.dispatchStopIfNeeded()
            }

            2 -> {
                trigger as ScreenController
                // This callback always fails
                throw NullPointerException()
            }

            else -> {
                val indicator = trigger as FadingIndicator
                val view = indicator.view
                view.animate().cancel()
                view.animate().alpha(0.0f).setDuration(400L)
                    .withEndAction(IndicatorAction(0, indicator))
            }
        }
    }
}
