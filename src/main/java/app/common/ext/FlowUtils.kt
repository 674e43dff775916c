package app.common.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object FlowUtils {

    /**
     * Collects [flow] in [scope], running [action] for each value; the collection ends with the
     * scope.
     */
    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit): Job =
        flow.onEach(action).launchIn(scope)
}
