package app.base

import app.util4.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Handles a failure of a job launched by [viewModel]: the caller's [parent] handler gets it, or
 * else it is reported, tagged with the view model and the job id.
 */
class JobErrorHandler(
    key: CoroutineContext.Key<*>,
    private val parent: CoroutineExceptionHandler?,
    private val viewModel: BaseViewModel,
    private val jobId: Int,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (parent != null) {
            parent.handleException(context, exception)
        } else {
            CrashReporter.logThrowable("${viewModel.javaClass.simpleName} job $jobId", exception)
        }
    }
}
