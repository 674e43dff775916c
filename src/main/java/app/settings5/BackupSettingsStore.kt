/*
 * Stores backup settings in the given SharedPreferences through delegates: the drive backup
 * password and the last file backup time in milliseconds, which defaults to 0.
 */
package app.settings5

import android.content.SharedPreferences
import app.preferences.LongPreference
import app.preferences.StringPreference
import app.settings3.BackupSettingsRepository

class BackupSettingsStore(
    preferences: SharedPreferences,
) : BackupSettingsRepository {
    override var driveBackupPassword: String? by StringPreference(preferences, "")
    override var lastFileBackupTimeMs: Long by LongPreference(preferences, "last-file-backup", 0)
}
