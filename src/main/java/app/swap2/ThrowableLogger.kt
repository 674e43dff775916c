/*
 * Passes each throwable to the crash reporter with a null first argument, as a plain (Throwable)
 * -> Unit.
 */
package app.swap2

import app.util4.CrashReporter

internal object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        CrashReporter.logThrowable(null, throwable)
    }
}
