package app.settings3

/**
 * Stored times: long-polling updates by key, when the app was last shown (in seconds) and seed
 * backup reminders by wallet address.
 */
interface TimingsRepository {
    fun saveLongPollingTime(time: Long, lastUpdatePrefKey: String)

    fun getLongPollingTime(lastUpdatePrefKey: String): Long

    var appLastTimeShownTimestampSec: Long

    fun saveSeedReminderTime(time: Long, address: String)

    fun getSeedReminderTime(address: String): Long
}
