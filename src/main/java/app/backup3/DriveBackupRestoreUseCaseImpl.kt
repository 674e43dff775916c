/*
 * Runs encrypted backups to Google Drive and restores from Drive, with each run launched in the
 * app scope on one private single-thread dispatcher and serialized by a shared mutex. Starting a
 * new backup or restore first cancels the previous job of the same kind, and each job clears its
 * field only if that field still points to itself. Suspending callers wrap a backup in
 * suspendCoroutine and hand the continuation to a ResumeCallback, which the job resumes on
 * success, cancellation or failure. A backup may first merge by restoring a newer Drive copy, then
 * re-create its bytes before uploading.
 */
package app.backup3

import android.content.Context
import backup.BackupUseCase
import app.drive.DriveBackupRestoreUseCase
import backup.RestoreUseCase
import app.util4.CoroutineScopes
import app.util4.CrashReporter
import app.util4.FlowBus
import app.util4.NavigationEvent
import app.drive.DriveRepository
import app.data.RecoverableException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.log2.AppLogger
import app.settings3.BackupSettingsRepository
import java.io.File
import java.util.concurrent.Executors
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class DriveBackupRestoreUseCaseImpl(
    private val context: Context,
    private val backupSettings: BackupSettingsRepository,
    private val driveRepository: DriveRepository,
    private val backupUseCase: BackupUseCase,
    private val restoreUseCase: RestoreUseCase
) : DriveBackupRestoreUseCase {

    /**
     * Volatile because the field is written on the caller's thread when a job starts and on the
     * dispatcher thread when it finishes.
     */
    @Volatile
    private var backupJob: Job? = null
    @Volatile
    private var restoreJob: Job? = null
    /**
     * One thread plus the mutex means a backup and a restore never run at the same time, and
     * queued jobs run in the order they take the lock.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val mutex: Mutex = Mutex()

    override fun scheduleSync(withMerge: Boolean) {
        CoroutineScopes.appScope.launch {
            awaitJobs(withMerge = withMerge, cancelConfirmation = true, enableDialog = false)
        }
    }

    /**
     * The block runs once before the backup starts, and again as onResumed if the merge step
     * restores a newer Drive backup.
     */
    override suspend fun awaitCompletion(block: (suspend () -> Unit)?) {
        block?.invoke()

        suspendCoroutine<Unit> {
            performBackup(
                withMerge = true,
                cancelConfirmation = true,
                callback = ResumeCallback(it, true, block)
            )
        }
    }

    override suspend fun awaitJobs(
        withMerge: Boolean,
        cancelConfirmation: Boolean,
        enableDialog: Boolean
    ) {
        suspendCoroutine<Unit> {
            performBackup(
                withMerge = withMerge,
                cancelConfirmation = cancelConfirmation,
                callback = ResumeCallback(it, enableDialog, null)
            )
        }
    }

    override fun restore() {
        if (!driveRepository.isSignedIn()) {
            return
        }

        val start = System.currentTimeMillis()
        // Cancelling only marks the old job; it stops at its next isActive check or suspension
        // point, and the new job waits on the mutex until the old one releases it.
        restoreJob?.let {
            AppLogger.log("$start cancel previous restore")
            it.cancel()
        }

        restoreJob = CoroutineScopes.appScope.launch(dispatcher) {
            mutex.withLock {
                AppLogger.log("$start restore started")
                val result = try {
                    restoreFromDrive(this, start)
                } catch (e: Exception) {
                    CrashReporter.logThrowable(null, e)
                    false
                }
                AppLogger.log("$start restore ${if (result) "" else "not"} finished")
                // The identity check keeps a restore started in the meantime from losing its
                // reference.
                if (restoreJob === coroutineContext[Job]) restoreJob = null
            }
        }
    }

    /**
     * Only exceptions thrown while launching are caught here, because launch returns before the
     * coroutine body runs.
     */
    override fun triggerSync() {
        try {
            scheduleSync(withMerge = true)
        } catch (e: Exception) {
            CrashReporter.logThrowable(null, e)
        }
    }

    // Restores only when the backup on Drive is newer than the cached one
    private suspend fun restoreFromDrive(scope: CoroutineScope, start: Long): Boolean {
        // A missing cached or remote date counts as 0. For example, cached 100 and remote 200
        // leads to a download, while cached 0 and no remote backup gives 0 >= 0 and returns false.
        val cacheBackupDate = driveRepository.getCachedBackupInfo()?.date ?: 0L
        val backupInfo = driveRepository.fetchBackupInfo(false)
        val actualBackupDate = backupInfo?.date ?: 0L

        if (cacheBackupDate >= actualBackupDate) {
            AppLogger.log("$start cacheBackupDate >= actualBackupDate")
            return false
        }

        AppLogger.log("$start get backup file")

        val file = driveRepository.downloadBackupFile()
            ?: throw IllegalStateException("Could not open backup file")

        // The scope is the launching job's scope, so these checks stop the work after a
        // cancellation without applying stale bytes.
        if (!scope.isActive) {
            return false
        }

        AppLogger.log("$start read bytes from file")

        val bytes = file.inputStream().use { it.readBytes() }

        if (!scope.isActive) {
            return false
        }

        AppLogger.log("$start restore bytes")
        val key = backupSettings.password() ?: throw IllegalStateException("key is empty")

        restoreUseCase.restore(backup = bytes, password = key, isDrive = true)

        // The info is cached only after the restore succeeds, so the same Drive backup is skipped
        // next time.
        driveRepository.setCachedBackupInfo(backupInfo)
        return true
    }

    private fun performBackup(
        withMerge: Boolean,
        cancelConfirmation: Boolean,
        callback: ResumeCallback
    ) {
        // When cancelConfirmation is false, the backup runs even if the user is not signed in.
        if (cancelConfirmation && !driveRepository.isSignedIn()) {
            callback.continuation.resume(Unit)
            return
        }

        val start = System.currentTimeMillis()

        backupJob?.let {
            AppLogger.log("$start cancel previous backup")
            it.cancel()
        }

        backupJob = CoroutineScopes.appScope.launch(dispatcher) {
            try {
            mutex.withLock {
                try {
                    AppLogger.log("$start new backup started")

                    val key = backupSettings.password()
                        ?: throw IllegalStateException("Could not create Google Drive Backup. Drive password is empty")

                    var bytes = backupUseCase.createBackup(encryptionPassword = key, includeDeletedWallets = true)

                    // A cancelled job resumes the caller normally and uploads nothing.
                    if (!isActive) {
                        callback.resumeNow()
                        return@withLock
                    }

                    if (withMerge && driveRepository.hasMergeBackup()) {
                        AppLogger.log("$start merge restore started")

                        val restoreResult = try {
                            // Any failure in the merge restore is logged and treated as "nothing
                            // restored", so the backup still uploads the bytes created before it.
                            restoreFromDrive(this, start)
                        } catch (e: Exception) {
                            CrashReporter.logException(e)
                            false
                        }

                        if (restoreResult) {
                            callback.onResumed?.invoke()

                            AppLogger.log("$start merge restore finished")

                            // Bytes are rebuilt so the upload includes the data just restored from
                            // Drive.
                            bytes = backupUseCase.createBackup(encryptionPassword = key, includeDeletedWallets = true)

                            AppLogger.log("$start merge backup bytes created")
                        } else {
                            AppLogger.log("$start merge restore not finished")
                        }
                    }

                    val backupDir = File(context.filesDir, "backup")
                    if (!backupDir.exists()) {
                        backupDir.mkdirs()
                    }

                    val backupFile = File(backupDir, "appbackup.1inch")
                    // writeBytes replaces any earlier contents, so a leftover file from an earlier
                    // run is overwritten.
                    if (!backupFile.exists()) {
                        backupFile.createNewFile()
                    }

                    AppLogger.log("$start write backup to file")

                    backupFile.writeBytes(bytes)

                    AppLogger.log("$start upload backup")

                    driveRepository.uploadBackup(backupFile)

                    AppLogger.log("$start backup uploaded")

                    AppLogger.log("$start delete backup file")

                    backupFile.delete()

                    AppLogger.log("$start backup ${if (isActive) "" else "not"} finished")

                    callback.resumeNow()
                } catch (e: Exception) {
                    // A RecoverableException also sends a Confirmed dialog result when the caller
                    // asked for dialogs, and in every error case the exception is rethrown to the
                    // suspended caller.
                    if (callback.reportErrors && e is RecoverableException) {
                        FlowBus.dispatchInScope(NavigationEvent.DialogResult.Confirmed)
                    }
                    callback.continuation.resumeWithException(e)
                } finally {
                    if (backupJob === coroutineContext[Job]) backupJob = null
                }
            }
            } catch (e: CancellationException) {
                callback.continuation.resumeWithException(e)
            }
        }
    }

    /**
     * Carries the suspended caller's continuation, whether errors should trigger a dialog, and an
     * optional hook that runs after a successful merge restore.
     */
    private class ResumeCallback(
        val continuation: Continuation<Unit>,
        val reportErrors: Boolean,
        val onResumed: (suspend () -> Unit)?
    ) {
        /**
         * Resumes the caller and then sends a Cancelled dialog result, on both normal completion
         * and early cancellation.
         */
        fun resumeNow() {
            continuation.resume(Unit)
            FlowBus.dispatchInScope(NavigationEvent.DialogResult.Cancelled)
        }
    }
}
