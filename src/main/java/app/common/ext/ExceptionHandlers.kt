/*
 * Holds a shared handler that forwards any throwable to CrashReporter.
 */
package app.common.ext

import app.util4.CrashReporter

object ExceptionHandlers {
    val logExceptionHandler: ((Throwable) -> Unit) = { exception ->     // Log the exception
        CrashReporter.logThrowable(null, exception)
    }
}
