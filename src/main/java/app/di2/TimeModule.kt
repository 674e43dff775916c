/*
 * Produces a network-time clock whose sync results are stored through SyncTimeCache in the given
 * shared preferences, so they persist across launches. It uses the library's default hosts,
 * timeout, sync spacing, cache lifetime and response limit.
 */
package app.di2

import android.content.SharedPreferences
import app.time.SyncTimeCache
import app.time.LocalClock
import com.lyft.kronos.DefaultParam
import com.lyft.kronos.ClockFactory
import com.lyft.kronos.KronosClock

object TimeModule {
    // Builds the NTP-backed clock and starts its first sync
    fun provideKronosClock(sharedPreferences: SharedPreferences): KronosClock {
        val localClock = LocalClock(0)
        val syncResponseCache = SyncTimeCache(sharedPreferences)
        val kronosClock = ClockFactory.createKronosClock(
            localClock,
            syncResponseCache,
            null,
            DefaultParam.NTP_HOSTS,
            DefaultParam.TIMEOUT_MS,
            DefaultParam.MIN_WAIT_TIME_BETWEEN_SYNC_MS,
            DefaultParam.CACHE_EXPIRATION_MS,
            DefaultParam.MAX_NTP_RESPONSE_TIME_MS)
        // The sync runs in the background, so this method returns before any network time has
        // arrived.
        kronosClock.syncInBackground()
        return kronosClock
    }
}
