package app.common.ext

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
