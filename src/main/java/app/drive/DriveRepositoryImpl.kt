package app.drive

import android.app.Application
import android.content.Context
import android.os.Build
import app.data.RecoverableException
import drivestore.LocalDriveStore
import io.lanrerex.android.data.backup.api.model.BackupInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Keeps the wallets backup in the app-data folder of the signed-in Drive account: the encrypted
 * backup file and a small info file (device name and date of the upload).
 */
class DriveRepositoryImpl(
    private val application: Application,
) : DriveRepository {

    private val store: LocalDriveStore = LocalDriveStore.getInstance(application)
    private val preferences = application.getSharedPreferences("drive_backup", Context.MODE_PRIVATE)
    private val json = Json { ignoreUnknownKeys = true }
    private val driveState = MutableStateFlow(isBackupEnabled())

    @Volatile
    private var remoteInfo: BackupInfo? = null

    override fun isSignedIn(): Boolean = store.isSignedIn()

    override fun observeDriveState(): Flow<Boolean> = driveState

    override fun isBackupEnabled(): Boolean = preferences.getBoolean(KEY_ENABLED, false)

    override fun setBackupEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply()
        driveState.value = enabled
    }

    override fun setSyncEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_SYNC, enabled).apply()
    }

    override fun setBackupCreated(created: Boolean) {
        preferences.edit().putBoolean(KEY_SYNC, created).apply()
        setBackupEnabled(created)
    }

    override fun getBackupInfo(): BackupInfo? = decode(preferences.getString(KEY_INFO, null))

    override fun clearBackupInfo() {
        remoteInfo = null
        preferences.edit().remove(KEY_INFO).remove(KEY_CACHED_INFO).putBoolean(KEY_SYNC, false).apply()
    }

    override suspend fun loadBackupInfo(forceUpdate: Boolean): BackupInfo? =
        fetchBackupInfo(useCache = !forceUpdate)

    override suspend fun fetchBackupInfo(useCache: Boolean): BackupInfo? {
        if (useCache) remoteInfo?.let { return it }
        if (!isSignedIn()) return null
        val info = withContext(Dispatchers.IO) { store.read(INFO_FILE) }?.let { decode(String(it)) }
        remoteInfo = info
        if (info != null) preferences.edit().putString(KEY_INFO, encode(info)).apply()
        return info
    }

    override suspend fun getCachedBackupInfo(): BackupInfo? = decode(preferences.getString(KEY_CACHED_INFO, null))

    override suspend fun setCachedBackupInfo(info: BackupInfo?) {
        preferences.edit().apply {
            if (info == null) remove(KEY_CACHED_INFO) else putString(KEY_CACHED_INFO, encode(info))
        }.apply()
    }

    override suspend fun hasBackup(): Boolean =
        isSignedIn() && withContext(Dispatchers.IO) { store.exists(BACKUP_FILE) }

    override suspend fun hasMergeBackup(): Boolean {
        if (!preferences.getBoolean(KEY_SYNC, false)) return false
        val remoteDate = fetchBackupInfo(useCache = false)?.date ?: return false
        return remoteDate > (getCachedBackupInfo()?.date ?: 0L)
    }

    override suspend fun hasEnoughSpace(bytes: Long): Boolean? =
        runCatching { withContext(Dispatchers.IO) { store.freeSpace } }.getOrNull()?.let { it > bytes }

    override suspend fun downloadBackupFile(): File? = withContext(Dispatchers.IO) {
        val bytes = store.read(BACKUP_FILE) ?: return@withContext null
        File(application.cacheDir, BACKUP_FILE).apply { writeBytes(bytes) }
    }

    override suspend fun uploadBackup(file: File) {
        val info = BackupInfo(deviceName = Build.MODEL ?: "", date = System.currentTimeMillis())
        withContext(Dispatchers.IO) {
            if (store.freeSpace < file.length()) throw RecoverableException("Not enough space on Drive")
            store.write(BACKUP_FILE, file.readBytes())
            store.write(INFO_FILE, encode(info).toByteArray())
        }
        remoteInfo = info
        // The uploaded backup holds this device's data, so the device is in step with it.
        preferences.edit().putString(KEY_INFO, encode(info)).putString(KEY_CACHED_INFO, encode(info)).apply()
    }

    override suspend fun deleteBackup() {
        withContext(Dispatchers.IO) {
            store.delete(BACKUP_FILE)
            store.delete(INFO_FILE)
        }
        remoteInfo = null
    }

    private fun encode(info: BackupInfo): String = json.encodeToString(BackupInfo.serializer(), info)

    private fun decode(value: String?): BackupInfo? =
        value?.let { runCatching { json.decodeFromString(BackupInfo.serializer(), it) }.getOrNull() }

    private companion object {
        const val BACKUP_FILE = "appbackup.1inch"
        const val INFO_FILE = "backup_info.json"
        const val KEY_ENABLED = "drive_backup_enabled"
        const val KEY_SYNC = "drive_sync_enabled"
        const val KEY_INFO = "drive_backup_info"
        const val KEY_CACHED_INFO = "drive_cached_backup_info"
    }
}
