package app.time

import android.os.SystemClock
import com.lyft.kronos.Clock

/**
 * The device's own clock, the one Kronos corrects with NTP. TimeModule builds it with variant 0,
 * the only one there is.
 */
class LocalClock(private val variant: Int) : Clock {

    override fun getCurrentTimeMs(): Long = System.currentTimeMillis()

    override fun getElapsedTimeMs(): Long = SystemClock.elapsedRealtime()
}
