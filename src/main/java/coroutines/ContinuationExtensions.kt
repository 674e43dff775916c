package coroutines

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Fails the continuation only while it is still active, so a cancelled or already resumed
 * continuation is left alone instead of throwing.
 */
fun <T> CancellableContinuation<T>.resumeWithExceptionSafely(exception: Throwable) {
    if (isActive) {
        resumeWithException(exception)
    }
}
