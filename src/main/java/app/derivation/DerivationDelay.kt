/*
 * Waits 250 ms per count, capped at 2000 ms (count 3 waits 750 ms), then returns true.
 */
package app.derivation

import kotlinx.coroutines.delay

class DerivationDelay {
    suspend fun run(count: Long): Boolean {
        delay((count * 250L).coerceAtMost(2000L))
        return true
    }
}
