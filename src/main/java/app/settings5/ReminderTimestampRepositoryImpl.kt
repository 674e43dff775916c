/*
 * Saves timestamps as longs in two SharedPreferences stores: long-polling times and the last-shown
 * time go to pollingPrefs, and seed reminder times go to encryptedPrefs. Each key is a fixed
 * prefix plus the caller's key or address, and reads return 0 when nothing was saved.
 */
package app.settings5

import android.content.SharedPreferences
import app.preferences.LongPreference
import app.settings3.TimingsRepository

class ReminderTimestampRepositoryImpl(
    private val pollingPrefs: SharedPreferences,
    private val encryptedPrefs: SharedPreferences
) : TimingsRepository {

    override fun saveLongPollingTime(time: Long, lastUpdatePrefKey: String) {
        // apply() updates the in-memory store at once and writes to disk in the background.
        pollingPrefs.edit().putLong("long_polling_$lastUpdatePrefKey", time).apply()
    }

    override fun getLongPollingTime(lastUpdatePrefKey: String): Long {
        return pollingPrefs.getLong("long_polling_$lastUpdatePrefKey", 0)
    }

    override var appLastTimeShownTimestampSec: Long by LongPreference(
        pollingPrefs, "last_time_shown", 0L
    )

    override fun saveSeedReminderTime(time: Long, address: String) {
        encryptedPrefs.edit().putLong("seed_reminder_$address", time).apply()
    }

    override fun getSeedReminderTime(address: String): Long {
        return encryptedPrefs.getLong("seed_reminder_$address", 0)
    }
}
