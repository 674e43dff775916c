package app.di2

import android.content.SharedPreferences
import app.ntp.TimeCacheImpl
import app.time.LocalClock
import com.lyft.kronos.DefaultParam
import com.lyft.kronos.KronosClock
import com.lyft.kronos.internal.KronosClockImpl
import com.lyft.kronos.internal.ntp.DatagramFactoryImpl
import com.lyft.kronos.internal.ntp.DnsResolverImpl
import com.lyft.kronos.internal.ntp.SntpClient
import com.lyft.kronos.internal.ntp.SntpResponseCacheImpl
import com.lyft.kronos.internal.ntp.SntpServiceImpl

object TimeModule {
    // Builds the NTP-backed clock and starts its first sync
    fun provideKronosClock(sharedPreferences: SharedPreferences): KronosClockImpl {
        // The local clock is checked before the syncer is built: it must be a plain clock, not the
        // clock this method returns.
        val localClock = LocalClock(0)
        val syncResponseCache = TimeCacheImpl(sharedPreferences)
        if (localClock is KronosClock) {
            throw IllegalArgumentException("Local clock should implement Clock instead of KronosClock")
        }
        // The NTP service, response cache and syncer all share one local clock, so cached offsets
        // match its readings.
        val ntpService = SntpClient(localClock, DnsResolverImpl(), DatagramFactoryImpl())
        val responseCache = SntpResponseCacheImpl(syncResponseCache, localClock)
        val ntpSyncer = SntpServiceImpl(
            ntpService,
            localClock,
            responseCache,
            null,
            DefaultParam.NTP_HOSTS,
            DefaultParam.TIMEOUT_MS,
            DefaultParam.MIN_WAIT_TIME_BETWEEN_SYNC_MS,
            DefaultParam.CACHE_EXPIRATION_MS,
            DefaultParam.MAX_NTP_RESPONSE_TIME_MS)
        val kronosClock = KronosClockImpl(ntpSyncer, localClock)
        // The first sync starts here, so the clock may serve local time until a response arrives.
        ntpSyncer.syncInBackground()
        return kronosClock
    }
}
