/*
 * Implements the Logger interface by printing every message or throwable to standard output,
 * rendering throwables as stack traces.
 */
package app.network3

import app.orders.ui.stackTraceToString
import com.walletconnect.foundation.util.Logger

class ConsoleLogger : Logger {
    override fun error(message: String?) {
        println(message)
    }

    override fun log(message: String?) {
        println(message)
    }

    override fun error(error: Throwable?) {
        // A null throwable prints "null", since both sides of the elvis yield null.
        println(error?.let { stackTraceToString(it) } ?: error?.message)
    }

    override fun log(error: Throwable?) {
        println(error?.let { stackTraceToString(it) } ?: error?.message)
    }
}
