package app.util4

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Shared [CoroutineScope]s, each with its own [SupervisorJob] and an exception handler
 * named after the scope.
 */
object CoroutineScopes {

    /**
     * Built with a null name, unlike the handlers attached to the scopes below, which carry their
     * scope's name.
     */
    val exceptionHandler = LoggingExceptionHandler(CoroutineExceptionHandler.Key, null)

    /**
     * Application-wide scope.
     */
    val appScope = CoroutineScope(SupervisorJob() + LoggingExceptionHandler(CoroutineExceptionHandler.Key, "AppScope"))

    /**
     * Scope dedicated to FlowBus broadcasting.
     */
    val flowBusScope =
        CoroutineScope(SupervisorJob() + LoggingExceptionHandler(CoroutineExceptionHandler.Key, "FlowBusScope"))

    /**
     * Main thread-bound scope.
     */
    val mainScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + LoggingExceptionHandler(CoroutineExceptionHandler.Key, "MainScope")
    )
}
