/*
 * Reports a failure to the crash reporter, pauses, and returns a Boolean chosen from the error
 * type and the given delay.
 */
package app.swap2

import app.util4.CrashReporter
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PollRetryDelay {

    suspend operator fun invoke(
        collector: FlowCollector<*>,
        error: Throwable,
        delaySeconds: Long
    ): Boolean {
        CrashReporter.logThrowable(null, error)

        // IO errors always wait 2 seconds and return true, whatever delaySeconds is.
        if (error is IOException) {
            delay(IO_ERROR_DELAY_MILLIS)
            return true
        } else {
            delay(delaySeconds * SECOND_MILLIS)
            // Example: delaySeconds 3 waits 3000 ms and returns true; 10 waits 10000 ms and
            // returns false.
            return delaySeconds < MAX_DELAY_SECONDS
        }
    }

    private companion object {
        private const val IO_ERROR_DELAY_MILLIS = 2_000L
        private const val SECOND_MILLIS = 1_000L
        private const val MAX_DELAY_SECONDS = 10L
    }
}
