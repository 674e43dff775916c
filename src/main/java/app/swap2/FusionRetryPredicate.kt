package app.swap2

import app.quote.QuoteState
import app.util4.CrashReporter
import dg0.o_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class FusionRetryPredicate : suspend FlowCollector<QuoteState>.(Throwable, Long) -> Boolean {
    override suspend fun invoke(collector: FlowCollector<QuoteState>, exception: Throwable, retryAttempt: Long): Boolean {
        // Only o_2 errors with e equal to 500 are retried, for three retries in total (attempts 0
        // to 2), each logged and delayed by one second.
        if (exception !is o_2 || retryAttempt > 2 || exception.e != 500) {
            return false
        }
        CrashReporter.logThrowable(null, exception)
        delay(1000L)
        return true
    }
}
