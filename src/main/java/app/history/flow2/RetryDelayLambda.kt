package app.history.flow2

import kotlinx.coroutines.delay

// Retries at most twice, waiting a fixed time before each retry.
internal suspend fun retryDelay(invokeCount: Long): Boolean {
    // Counts 0 and 1 retry after 1500 ms; from 2 on it gives up without waiting.
    if (invokeCount < 2) {
        val delayTime = 1500L
        delay(delayTime)
        return true
    } else {
        return false
    }
}
