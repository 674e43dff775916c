package app.drive

import io.lanrerex.android.data.backup.api.model.BackupInfo
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * The Google Drive account the wallets backup lives in.
 */
interface DriveRepository {

    fun isSignedIn(): Boolean

    /** Emits whether Drive backup is on. */
    fun observeDriveState(): Flow<Boolean>

    fun isBackupEnabled(): Boolean

    fun setBackupEnabled(enabled: Boolean)

    /** Set once a backup from Drive was restored here: later backups merge in newer Drive data first. */
    fun setSyncEnabled(enabled: Boolean)

    fun setBackupCreated(created: Boolean)

    /** The info of the last backup uploaded or restored here (not read from Drive). */
    fun getBackupInfo(): BackupInfo?

    fun clearBackupInfo()

    /** The info of the backup on Drive; cached unless forceUpdate. */
    suspend fun loadBackupInfo(forceUpdate: Boolean): BackupInfo?

    /** The info of the backup on Drive, read from Drive unless useCache. */
    suspend fun fetchBackupInfo(useCache: Boolean): BackupInfo?

    /** The info of the Drive backup this device is in step with. */
    suspend fun getCachedBackupInfo(): BackupInfo?

    suspend fun setCachedBackupInfo(info: BackupInfo?)

    suspend fun hasBackup(): Boolean

    /** True when sync is on and Drive holds a backup this device is not in step with. */
    suspend fun hasMergeBackup(): Boolean

    /** Null when the free space could not be read. */
    suspend fun hasEnoughSpace(bytes: Long): Boolean?

    /** The backup file copied from Drive into the cache dir, or null when Drive has none. */
    suspend fun downloadBackupFile(): File?

    suspend fun uploadBackup(file: File)

    /** Removes the backup (and its info) from Drive. */
    suspend fun deleteBackup()
}
