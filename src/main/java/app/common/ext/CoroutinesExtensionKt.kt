/*
 * Retries a suspending block that fails with IOException, waiting between attempts with a delay
 * that grows by factor up to maxDelay; other exceptions escape at once.
 */
package app.common.ext

import java.io.IOException
import kotlinx.coroutines.delay

suspend fun <T> retryIO(
    times: Int = Integer.MAX_VALUE, // Indicates a "forever" behavior
    initialDelay: Long = 100, // 0.1 second
    maxDelay: Long = 1000, // 1 second
    factor: Double = 2.0,
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    // With the defaults, the waits run 100, 200, 400, 800, 1000, 1000 ms and so on. If times is 1
    // or less, nothing repeats and block runs once.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // The last attempt is outside the try, so its IOException reaches the caller.
    return block()
}
