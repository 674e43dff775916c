package app.tasks5

import app.nav2.NavEvent
import app.nav2.NavEventDispatcher

/**
 * Work posted to the main looper; kind 3 hands a navigation event back to its dispatcher on the
 * main thread.
 */
class PostedTask(private val kind: Int, private val target: Any?, private val event: Any?) : Runnable {
    override fun run() {
        if (kind == 3) {
            (target as NavEventDispatcher).dispatch(event as NavEvent)
        }
    }
}
