/*
 * Shared threading helpers: an Executor backed by Dispatchers.IO, and delayed posting of work to
 * the main Looper.
 */
package app.util4

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

object ThreadUtils {
    val ioExecutor: Executor = Dispatchers.IO.asExecutor()

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    fun postDelayed(delay: Long, runnable: Runnable) {
        mainHandler.postDelayed(runnable, delay)
    }
}
