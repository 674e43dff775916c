package app.util4

import com.lyft.kronos.KronosClock

/**
 * The NTP-backed clock, set by the Application once it is injected.
 */
object KronosHolder {
    lateinit var kronosClock: KronosClock
}
