package app.di2

import android.content.SharedPreferences
import app.ntp.TimeCacheImpl
import app.time.LocalClock

object TimeModule : lp.c_2 {
    // Builds the NTP-backed clock and starts its first sync
    fun provideKronosClock(sharedPreferences: SharedPreferences): am.a_2 {
        // The local clock is checked before the syncer is built: it must be a plain clock, not the
        // clock this method returns.
        val localClock = LocalClock(0)
        val syncResponseCache = TimeCacheImpl(sharedPreferences)
        if (localClock is zl.c_2) {
            throw IllegalArgumentException("Local clock should implement Clock instead of KronosClock")
        }
        // The NTP service, response cache and syncer all share one local clock, so cached offsets
        // match its readings.
        val ntpService = bm.f_2(localClock, bm.d_2(), bm.b_2())
        val responseCache = bm.h_2(syncResponseCache, localClock)
        val ntpSyncer = bm.j_2(
            ntpService,
            localClock,
            responseCache,
            null,
            zl.b_2.a,
            zl.b_2.d,
            zl.b_2.c,
            zl.b_2.b,
            zl.b_2.e)
        val kronosClock = am.a_2(ntpSyncer, localClock)
        // The first sync starts here, so the clock may serve local time until a response arrives.
        ntpSyncer.c()
        return kronosClock
    }
}
