package app.time

import android.content.SharedPreferences
import com.lyft.kronos.SyncResponseCache

/**
 * Keeps the last NTP answer in the app's preferences, so the corrected clock survives a restart
 * until Kronos syncs again.
 */
class SyncTimeCache(private val preferences: SharedPreferences) : SyncResponseCache {

    override var currentTime: Long
        get() = preferences.getLong(KEY_CURRENT_TIME, 0L)
        set(value) = preferences.edit().putLong(KEY_CURRENT_TIME, value).apply()

    override var elapsedTime: Long
        get() = preferences.getLong(KEY_ELAPSED_TIME, 0L)
        set(value) = preferences.edit().putLong(KEY_ELAPSED_TIME, value).apply()

    override var currentOffset: Long
        get() = preferences.getLong(KEY_OFFSET, 0L)
        set(value) = preferences.edit().putLong(KEY_OFFSET, value).apply()

    override fun clear() {
        preferences.edit().remove(KEY_CURRENT_TIME).remove(KEY_ELAPSED_TIME).remove(KEY_OFFSET).apply()
    }

    private companion object {
        const val KEY_CURRENT_TIME = "kronos_cached_current_time"
        const val KEY_ELAPSED_TIME = "kronos_cached_elapsed_time"
        const val KEY_OFFSET = "kronos_cached_offset"
    }
}
