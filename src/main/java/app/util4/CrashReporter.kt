/*
 * Sends throwables to Firebase Crashlytics and the app logger, dropping cancellations and
 * empty-response errors. An HTTP error is wrapped with its request and response body. It also gets
 * a synthetic top stack frame, so reports group by host, method and status code.
 */
package app.util4

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.lanrerex.android.data.model.exceptions.EmptyResponseApiException
import app.log2.AppLogger
import retrofit2.HttpException
import java.nio.charset.Charset
import java.util.concurrent.CancellationException

object CrashReporter {
    fun logException(t: Throwable) {
        logThrowable(null, t)
    }

    fun logError(msg: String) {
        val ex = IllegalStateException(msg)
        // Drops the frame of this helper so the report points at the caller.
        ex.stackTrace = ex.stackTrace.drop(1).toTypedArray()
        logException(ex)
    }


    fun logThrowable(tag: String?, t: Throwable) {
        val toLog: Throwable = when {
            // Returning from inside the when skips both Crashlytics and the log for these types.
            t is CancellationException -> return
            t is EmptyResponseApiException -> return
            t is HttpException -> {
                val response = t.response()
                val request = response?.raw()?.request
                val source = response?.errorBody()?.source()
                // Requesting Long.MAX_VALUE buffers the whole error body. Reading a clone of that
                // buffer leaves the body unconsumed for later readers.
                source?.request(Long.MAX_VALUE)
                val body = source?.buffer?.clone()?.readString(Charset.forName("UTF-8")) ?: ""
                val builder = StringBuilder()
                builder.append('\n')
                    .append(request)
                    .append('\n')
                    .append("Response $body")
                val method = request?.method ?: ""
                // Every character that is not a letter or digit becomes $, so a host such as a.b-c
                // becomes a$b$c, which is used as the frame's class name.
                val host = request?.url?.host?.let { Regex("[^a-zA-Z\\d]").replace(it) { "\$" } }
                // Fake frame so that reports are grouped by host, method and status code
                val stackTraceElement = StackTraceElement(host, method + t.code(), "", 0)
                // The same frame is also put at the top of the HTTP exception's own trace, not
                // just the wrapper's.
                t.stackTrace = t.stackTrace.toMutableList().apply {
                    add(0, stackTraceElement)
                }.toTypedArray()
                ChainedException(builder.toString(), t)
                    .apply { stackTrace = arrayOf(stackTraceElement) }
            }
            else -> {
                t
            }
        }
        FirebaseCrashlytics.getInstance().recordException(toLog)
        AppLogger.e(tag, toLog)
    }

}
