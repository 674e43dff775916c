/*
 * Applies the held transform to the held value and ignores the coroutine scope argument.
 */
package app.datastore.core

import kotlinx.coroutines.CoroutineScope

internal class TransformAndWriteCoroutine<T>(
    private val transform: suspend (T?) -> T?,
    private val value: T?
) : suspend (CoroutineScope) -> T? {
    override suspend fun invoke(scope: CoroutineScope): T? {
        return transform(value)
    }
}
