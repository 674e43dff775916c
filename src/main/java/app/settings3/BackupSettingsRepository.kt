package app.settings3

/**
 * The backup password of the Drive backup and the time of the last file backup
 * (app/settings5/BackupSettingsStore).
 */
interface BackupSettingsRepository {

    var driveBackupPassword: String?

    var lastFileBackupTimeMs: Long

    /** The Drive backup password, or null when none is set. */
    fun password(): String? = driveBackupPassword?.takeIf { it.isNotEmpty() }

    fun savePassword(password: String) {
        driveBackupPassword = password
    }

    var lastBackupTime: Long
        get() = lastFileBackupTimeMs
        set(value) {
            lastFileBackupTimeMs = value
        }
}
