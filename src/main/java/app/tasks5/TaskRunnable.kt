/*
 * A Runnable that chooses its job by an integer kind. Kind 0 calls a task object, and kind 1 runs
 * an optional lambda. Kind 2 fades a view out, and any other kind ends a slow messaging intent
 * with a warning.
 */
package app.tasks5

import android.util.Log
import android.view.animation.DecelerateInterpolator
import app.animation.LayerUpdate
import com.google.firebase.messaging.x0_2

class TaskRunnable(val kind: Int, val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val listener = payload as TaskBase
                listener.a()
            }
            1 -> {
                // A null lambda makes this kind a no-op.
                val action = payload as (() -> Unit)?
                action?.invoke()
            }
            2 -> {
                val update = payload as LayerUpdate
                update.view.animate().apply {
                    interpolator = DecelerateInterpolator()
                    // The fade takes half of the update's duration; for example, 300 gives 150.
                    duration = update.duration / 2
                    alpha(0f)
                    start()
                }
            }
            else -> {
                val info = payload as x0_2.a_2
                // The warning names the intent's action before the handling is finished with a
                // null argument.
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${info.a.action} finishing.")
                info.b.d(null)
            }
        }
    }
}
