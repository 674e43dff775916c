/*
 * Settles a Futures completer when its Deferred finishes. A normal finish passes the result to
 * set, a coroutine cancellation marks the completer done and cancels its future, and any other
 * failure goes to setException.
 */
package app.coroutines.future

import future.Futures
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

class DeferredCompletionHandler(
    private val completer: Futures.Completer<Any?>,
    private val pendingDeferred: Deferred<Any?>,
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        if (it != null) {
            when (it) {
                is CancellationException -> {
                    completer.completed = true
                    // The tag and both future references are cleared only when cancel succeeds.
                    if (completer.future != null && completer.future!!.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.fallbackFuture = null
                    }
                }
                else -> completer.setException(it)
            }
        } else {
            completer.set(pendingDeferred.getCompleted())
        }
    }
}
