package app.common.ext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Runs the action and routes any Throwable, cancellation included, to onError instead of
 * rethrowing.
 */
private suspend inline fun <T> onEachSafely(
    value: T,
    crossinline action: suspend (value: T) -> Unit,
    crossinline onError: (error: Throwable) -> Unit,
) {
    return try {
        action(value)
    } catch (error: Throwable) {
        onError(error)
    }
}

/**
 * Like onEach, but an action's failure goes to errorCallback and the flow goes on.
 */
fun <T> Flow<T>.onEachSafely(errorCallback: (Throwable) -> Unit, action: suspend (T) -> Unit): Flow<T> =
    onEach { onEachSafely(it, action, errorCallback) }
