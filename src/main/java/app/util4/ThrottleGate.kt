package app.util4

import android.os.SystemClock

/**
 * Shared click gate: an action counts as too soon when the previous accepted one happened less than
 * the given interval ago. Accepted actions move the gate's time forward.
 */
class ThrottleGate {
    private var lastTime = 0L

    fun isTooSoon(intervalMs: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastTime < intervalMs) return true
        lastTime = now
        return false
    }
}
