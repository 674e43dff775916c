package app.swap2

import app.quote.QuoteState
import app.util4.CrashReporter
import retrofit2.HttpException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class FusionRetryPredicate {
    suspend operator fun invoke(collector: FlowCollector<QuoteState>, exception: Throwable, retryAttempt: Long): Boolean {
        // Only HttpException errors with e equal to 500 are retried, for three retries in total (attempts 0
        // to 2), each logged and delayed by one second.
        if (exception !is HttpException || retryAttempt > 2 || exception.code() != 500) {
            return false
        }
        CrashReporter.logThrowable(null, exception)
        delay(1000L)
        return true
    }
}
