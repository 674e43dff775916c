/*
 * Runs a block with async so that a failure becomes a null result. Any exception other than
 * CancellationException is logged to CrashReporter and then passed to onError. Cancellation is
 * rethrown, so cancelling the scope or the Deferred still stops the coroutine.
 */
package app.common.ext

import app.util4.CrashReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.cancellation.CancellationException

fun <T> CoroutineScope.asyncSafe(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onError: (Throwable) -> Unit = { },
    block: suspend CoroutineScope.() -> T
): Deferred<T?> = async(context, start) {
    runCatching { block() }
        .onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            CrashReporter.logThrowable(null, throwable)
            onError(throwable)
        }
        .getOrNull()
}
