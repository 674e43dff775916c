/*
 * Runs a deferred action on a target chosen by code: it can close a pipeline stage, promote a
 * touch to a long press, or call into FirebaseMessaging when its check passes.
 */
package app.tasks3

import com.google.firebase.messaging.FirebaseMessaging
import pipeline.PipelineStage
import stories.TouchTracker

class MessagingRunnable(val action: Int, val target: Any) : Runnable {
    override fun run() {
        when (action) {
            0 -> (target as PipelineStage).close()
            1 -> {
                val tracker = target as TouchTracker
                // Only a touch with no gesture recorded yet is promoted, so an earlier
                // classification wins and onLongPress fires at most once.
                if (tracker.gesture == null) {
                    tracker.gesture = TouchTracker.Gesture.LongPress
                    tracker.onLongPress?.invoke()
                }
            }
            else -> {
                val messaging = target as FirebaseMessaging
                if (messaging.g.b()) {
                    messaging.f()
                }
            }
        }
    }
}
