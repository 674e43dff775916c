package app.analytics2

import kotlinx.coroutines.delay

internal class PollingRetryDelay {

    // Waits 250 ms per attempt, at most one second, then retries.
    suspend fun invoke(
        state: Long,
    ): Boolean {
        // Attempt 1 waits 250 ms, attempt 3 waits 750 ms, attempt 4 onward waits 1000 ms. Always
        // returns true, so retries never stop.
        delay(
            (state * 250L)
                .coerceAtMost(1000L)
        )
        return true
    }

}
