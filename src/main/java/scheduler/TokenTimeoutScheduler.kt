/*
 * Arms a 90-minute timeout for each work token and disarms it on request. scheduleTimeout records
 * a TimeoutRunnable under the token before handing it to the scheduler, and cancelTimeout removes
 * that entry and cancels the same runnable. The map is guarded by lock.
 */
package scheduler

import java.util.concurrent.TimeUnit
import androidx.work.RunnableScheduler
import workimpl.DefaultRunnableScheduler
import workimpl.DefaultTokenHandler
import workimpl.TokenHandler
import workimpl.WorkToken

class TokenTimeoutScheduler(
    runnableScheduler: DefaultRunnableScheduler,
    tokenHandler: DefaultTokenHandler,
) {
    private val runnableScheduler: RunnableScheduler = runnableScheduler
    val tokenHandler: TokenHandler = tokenHandler
    private val timeoutMillis = TimeUnit.MINUTES.toMillis(90)
    private val lock = Any()
    private val pendingRunnables = mutableMapOf<WorkToken, Runnable>()

    fun scheduleTimeout(token: WorkToken) {
        val timeoutRunnable = TimeoutRunnable(this, token)
        synchronized(lock) {
            // Scheduling a token again replaces its entry, so cancelTimeout then cancels only the
            // newest runnable.
            pendingRunnables[token] = timeoutRunnable
        }
        runnableScheduler.scheduleWithDelay(timeoutMillis, timeoutRunnable)
    }

    fun cancelTimeout(token: WorkToken) {
        val runnable = synchronized(lock) {
            pendingRunnables.remove(token)
        }
        if (runnable != null) {
            runnableScheduler.cancel(runnable)
        }
    }
}
